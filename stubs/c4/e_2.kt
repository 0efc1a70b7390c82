// Stands in for c4.e_2, the emoji2 initializer's background loader input under its shrunk name:
// a = the context the default EmojiCompat config is built from (kind 0 is the only one built).
package c4

import android.content.Context

class e_2(@JvmField val a: Context, @JvmField val kind: Int)
