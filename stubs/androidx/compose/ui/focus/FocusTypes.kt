// Stand-ins for obfuscated Jetpack Compose focus names: s = FocusRequester, g_2 = FocusManager.
package androidx.compose.ui.focus

typealias s = FocusRequester
typealias g_2 = FocusManager
