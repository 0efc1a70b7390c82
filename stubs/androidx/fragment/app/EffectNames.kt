// Stands in for fragment's DefaultSpecialEffectsController parts under shrunk names, as compat.f's
// case 2 (the end of a fragment's view animation) reaches them: j_2 = the animation listener
// (anonymous in the library, by its interface; a = its container, in compat/FSwitchNames.kt),
// f / e_2 = the effect's SpecialEffectsInfo / AnimationInfo (Kotlin-internal in the library, so
// Any; SpecialEffectsHelper.a completes the animation effect).
package androidx.fragment.app

typealias j_2 = android.view.animation.Animation.AnimationListener

typealias f = Any

typealias e_2 = Any
