/*
 * Forwards API 26 autofill calls on ViewStructure and AutofillValue through one shared instance,
 * marked DoNotInline and RequiresApi. Callers set a node's autofill id, hints and type, and test a
 * value's kind before reading it.
 */
package app.compose.autofill;

import android.view.ViewStructure;
import android.view.autofill.AutofillId;
import android.view.autofill.AutofillValue;

import androidx.annotation.DoNotInline;
import androidx.annotation.RequiresApi;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ViewStructureApi26Impl {
    public static final ViewStructureApi26Impl INSTANCE = new ViewStructureApi26Impl();

    @DoNotInline
    @RequiresApi(26)
    @Nullable
    public final AutofillId getAutofillId(@NotNull ViewStructure structure) {
        return structure.getAutofillId();
    }

    @DoNotInline
    @RequiresApi(26)
    public final void setAutofillId(@NotNull ViewStructure structure, @NotNull AutofillId id, int virtualId) {
        // The view's AutofillId combined with virtualId identifies this node as a virtual child of
        // that view rather than a real one.
        structure.setAutofillId(id, virtualId);
    }

    @DoNotInline
    @RequiresApi(26)
    public final void setAutofillHints(@NotNull ViewStructure structure, @NotNull String[] hints) {
        structure.setAutofillHints(hints);
    }

    @DoNotInline
    @RequiresApi(26)
    public final void setAutofillType(@NotNull ViewStructure structure, int type) {
        // type takes one of View's AUTOFILL_TYPE constants, such as text, toggle, list or date.
        structure.setAutofillType(type);
    }

    @DoNotInline
    @RequiresApi(26)
    public final boolean isText(@NotNull AutofillValue value) {
        return value.isText();
    }

    @DoNotInline
    @RequiresApi(26)
    public final boolean isDate(@NotNull AutofillValue value) {
        return value.isDate();
    }

    @DoNotInline
    @RequiresApi(26)
    public final boolean isList(@NotNull AutofillValue value) {
        return value.isList();
    }

    @DoNotInline
    @RequiresApi(26)
    public final boolean isToggle(@NotNull AutofillValue value) {
        return value.isToggle();
    }

    @DoNotInline
    @RequiresApi(26)
    @NotNull
    public final CharSequence getTextValue(@NotNull AutofillValue value) {
        // AutofillValue.getTextValue throws IllegalStateException for values that are not text, so
        // isText should be checked first.
        return value.getTextValue();
    }
}
