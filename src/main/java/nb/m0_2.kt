package nb

import app.chat.util.i0_2

/** Holds the action popup shown at a touch point (compat.f kind 16 animates and shows it). */
class m0_2 {
    @JvmField
    var a: i0_2? = null
}
