// Stand-in for the obfuscated Jetpack Compose name androidx.compose.ui.text.input.o0_2 =
// VisualTransformation, whose filter the app implements under its obfuscated name c.
package androidx.compose.ui.text.input

import androidx.compose.ui.text.AnnotatedString

interface o0_2 : VisualTransformation {
    fun c(text: AnnotatedString): TransformedText

    override fun filter(text: AnnotatedString): TransformedText = c(text)
}
