/*
 * Composable callback that draws one form text field from stored arguments: title, change handler,
 * current value, maximum length, modifier and keyboard options. Kind 0 uses FormInputField, kind 1
 * uses FormInputRow, and any other kind uses FormInputBox. Each call passes c_2.b0(3121) as the
 * flags, with the stored flags value as the last argument.
 */
package com.cyrovio.login.ui;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class FormFieldLambda implements Function2 {
    public final int kind;
    public final androidx.compose.ui.Modifier modifier;
    public final androidx.compose.ui.text.input.o0_2 keyboardOptions;
    public final int flags;
    public final String title;
    public final Function1 onValueChange;
    public final String value;
    public final int maxLength;

    /**
     * The argument order is title, handler, value, maximum length, modifier, keyboard options,
     * then three ints. The constructor keeps i3 as flags and i4 as kind and does not store i2.
     */
    public FormFieldLambda(String str, Function1 function1, String str2, int i, androidx.compose.ui.Modifier modifier, androidx.compose.ui.text.input.o0_2 keyboardOptions, int i2, int i3, int i4) {
        this.kind = i4;
        this.title = str;
        this.onValueChange = function1;
        this.value = str2;
        this.maxLength = i;
        this.modifier = modifier;
        this.keyboardOptions = keyboardOptions;
        this.flags = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // All three branches pass the same arguments in the same order; only the composable that
        // is called differs.
        switch (this.kind) {
            case 0:
                LoginComposablesKt.FormInputField(this.title, this.onValueChange, this.value, this.maxLength, this.modifier, this.keyboardOptions, composer, androidx.compose.runtime.c_2.b0(3121), this.flags);
                break;
            case 1:
                LoginComposablesKt.FormInputRow(this.title, this.onValueChange, this.value, this.maxLength, this.modifier, this.keyboardOptions, composer, androidx.compose.runtime.c_2.b0(3121), this.flags);
                break;
            default:
                LoginComposablesKt.FormInputBox(this.title, this.onValueChange, this.value, this.maxLength, this.modifier, this.keyboardOptions, composer, androidx.compose.runtime.c_2.b0(3121), this.flags);
                break;
        }
        return kotlin.r_2.a;
    }
}
