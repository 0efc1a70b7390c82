/*
 * Forwards ViewStructure calls from API 23 for creating children, reserving child slots, and
 * setting bounds and resource ids. The DoNotInline and RequiresApi markings keep these newer-API
 * calls in this class rather than in callers' code.
 */
package app.compose.autofill;

import android.view.ViewStructure;

import androidx.annotation.DoNotInline;
import androidx.annotation.RequiresApi;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ViewStructureApi23Impl {
    public static final ViewStructureApi23Impl INSTANCE = new ViewStructureApi23Impl();


    @DoNotInline
    @RequiresApi(23)
    @Nullable
    public final ViewStructure newChild(@NotNull ViewStructure structure, int index) {
        return structure.newChild(index);
    }

    @DoNotInline
    @RequiresApi(23)
    public final int addChild(@NotNull ViewStructure structure, int count) {
        // addChildCount returns the index of the first added slot: on a structure with 2 children,
        // adding 3 returns 2, and newChild then fills indexes 2 to 4.
        return structure.addChildCount(count);
    }

    @DoNotInline
    @RequiresApi(23)
    public final void setDimens(@NotNull ViewStructure structure, int left, int top, int scrollX, int scrollY, int width, int height) {
        structure.setDimens(left, top, scrollX, scrollY, width, height);
    }

    @DoNotInline
    @RequiresApi(23)
    public final void setId(@NotNull ViewStructure structure, int id, @Nullable String packageName, @Nullable String typeName, @Nullable String entryName) {
        structure.setId(id, packageName, typeName, entryName);
    }
}
