// Stands in for androidx.core's InputConnectionCompat.OnCommitContentListener under its shrunk name
// e_2: d(info, flags, options) = onCommitContent; a real listener hands on to it.
package o2;

import android.os.Bundle;

import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

public interface e_2 extends InputConnectionCompat.OnCommitContentListener {
    boolean d(e4.q_2 info, int flags, Bundle options);

    @Override
    default boolean onCommitContent(InputContentInfoCompat info, int flags, Bundle options) {
        return d(new e4.q_2(info), flags, options);
    }
}
