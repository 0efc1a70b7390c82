// Stand-in for the obfuscated Jetpack Compose name androidx.compose.foundation.text.j_2 =
// BasicTextFieldKt (c = BasicTextField for a String or a TextFieldValue), called in compiled
// form, which Java hands on as is.
package androidx.compose.foundation.text;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.VisualTransformation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class j_2 {
    private j_2() {
    }

    public static void c(Object value, Function1 onValueChange, Modifier modifier, boolean enabled, boolean readOnly,
            TextStyle textStyle, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean singleLine,
            int maxLines, int minLines, VisualTransformation visualTransformation, Function1 onTextLayout,
            MutableInteractionSource interactionSource, Brush cursorBrush, Function3 decorationBox, Composer composer,
            int changed, int changed1, int mask) {
        if (value instanceof TextFieldValue) {
            BasicTextFieldKt.BasicTextField((TextFieldValue) value, onValueChange, modifier, enabled, readOnly,
                    textStyle, keyboardOptions, keyboardActions, singleLine, maxLines, minLines, visualTransformation,
                    onTextLayout, interactionSource, cursorBrush, decorationBox, composer, changed, changed1, mask);
        } else {
            // A null value becomes an empty string, and any other value that is not a
            // TextFieldValue is passed as its toString(). The library's BasicTextField overloads
            // take a non-null String or a TextFieldValue and reject null.
            BasicTextFieldKt.BasicTextField(value == null ? "" : value.toString(), onValueChange, modifier, enabled,
                    readOnly, textStyle, keyboardOptions, keyboardActions, singleLine, maxLines, minLines,
                    visualTransformation, onTextLayout, interactionSource, cursorBrush, decorationBox, composer,
                    changed, changed1, mask);
        }
    }
}
