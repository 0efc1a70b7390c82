// Stand-in for the obfuscated Jetpack Compose name androidx.compose.ui.text.g_2 = AnnotatedString.
package androidx.compose.ui.text

typealias g_2 = AnnotatedString
