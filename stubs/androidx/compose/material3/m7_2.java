// Stand-in for the obfuscated Jetpack Compose name androidx.compose.material3.m7_2 = TextFieldKt
// (a and b = TextField, for a TextFieldValue or a String), called in compiled form, which Java
// hands on as is.
package androidx.compose.material3;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.VisualTransformation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class m7_2 {
    private m7_2() {
    }

    public static void a(Object value, Function1 onValueChange, Modifier modifier, boolean enabled, boolean readOnly,
            TextStyle textStyle, Function2 label, Function2 placeholder, Function2 leadingIcon, Function2 trailingIcon,
            Function2 prefix, Function2 suffix, Function2 supportingText, boolean isError,
            VisualTransformation visualTransformation, KeyboardOptions keyboardOptions,
            KeyboardActions keyboardActions, boolean singleLine, int maxLines, int minLines,
            MutableInteractionSource interactionSource, Shape shape, TextFieldColors colors, Composer composer,
            int changed, int changed1, int changed2, int mask) {
        if (value instanceof TextFieldValue) {
            TextFieldKt.TextField((TextFieldValue) value, onValueChange, modifier, enabled, readOnly, textStyle, label,
                    placeholder, leadingIcon, trailingIcon, prefix, suffix, supportingText, isError,
                    visualTransformation, keyboardOptions, keyboardActions, singleLine, maxLines, minLines,
                    interactionSource, shape, colors, composer, changed, changed1, changed2, mask);
        } else {
            // A null value becomes an empty string, and any non-TextFieldValue is passed as its
            // toString(). The library's String overload is non-null and rejects null.
            TextFieldKt.TextField(value == null ? "" : value.toString(), onValueChange, modifier, enabled, readOnly,
                    textStyle, label, placeholder, leadingIcon, trailingIcon, prefix, suffix, supportingText, isError,
                    visualTransformation, keyboardOptions, keyboardActions, singleLine, maxLines, minLines,
                    interactionSource, shape, colors, composer, changed, changed1, changed2, mask);
        }
    }

    public static void b(Object value, Function1 onValueChange, Modifier modifier, boolean enabled, boolean readOnly,
            TextStyle textStyle, Function2 label, Function2 placeholder, Function2 leadingIcon, Function2 trailingIcon,
            Function2 prefix, Function2 suffix, Function2 supportingText, boolean isError,
            VisualTransformation visualTransformation, KeyboardOptions keyboardOptions,
            KeyboardActions keyboardActions, boolean singleLine, int maxLines, int minLines,
            MutableInteractionSource interactionSource, Shape shape, TextFieldColors colors, Composer composer,
            int changed, int changed1, int changed2, int mask) {
        // Here b does the same as a and dispatches on the value's runtime type, while the
        // library's two entry points each take one value type.
        a(value, onValueChange, modifier, enabled, readOnly, textStyle, label, placeholder, leadingIcon, trailingIcon,
                prefix, suffix, supportingText, isError, visualTransformation, keyboardOptions, keyboardActions,
                singleLine, maxLines, minLines, interactionSource, shape, colors, composer, changed, changed1, changed2,
                mask);
    }
}
