// Stands in for datatransport's shrunk store function c_2 (kind 2): reads the rows of a
// transport_contexts query (_id, backend_name, priority, extras) into a list of contexts.
package r;

import android.database.Cursor;
import android.util.Base64;

import com.google.android.datatransport.runtime.util.PriorityMapping;

import java.util.ArrayList;
import java.util.List;

import persistence.StoreFunction;
import q5.t_2;

public final class c_2 implements StoreFunction {
    public final int kind;

    public c_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        List<t_2> contexts = new ArrayList<>();
        while (cursor.moveToNext()) {
            String extras = cursor.getString(3);
            t_2 context = new t_2();
            context.a = cursor.getString(1);
            context.b = extras == null ? null : Base64.decode(extras, 0);
            context.c = PriorityMapping.valueOf(cursor.getInt(2));
            contexts.add(context);
        }
        return contexts;
    }
}
