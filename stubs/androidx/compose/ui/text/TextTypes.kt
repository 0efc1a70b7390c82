// Stand-ins for obfuscated Jetpack Compose text names: m_2 = LinkAnnotation (the link a
// LinkInteractionListener is given), f0_2 = an interface the app's MultiActionHandler lists among
// its supertypes without overriding or calling any member of it.
package androidx.compose.ui.text

typealias m_2 = LinkAnnotation

interface f0_2
