// Stand-ins for obfuscated Jetpack Compose text-input names: e0_2 = TextFieldValue,
// n0_2.a = VisualTransformation.None, y_2 =
// PasswordVisualTransformation, m0_2 = TransformedText, v_2.a = OffsetMapping.Identity.
@file:JvmName("TextInputStubs")

package androidx.compose.ui.text.input

typealias e0_2 = TextFieldValue
typealias y_2 = PasswordVisualTransformation
typealias m0_2 = TransformedText

object n0_2 {
    @JvmField
    val a: VisualTransformation = VisualTransformation.None
}

object v_2 {
    @JvmField
    val a: OffsetMapping = OffsetMapping.Identity
}
