package app.chat.callback

/** The one [ForwardSession] of the process (both names are used by callers). */
object ForwardSessionHolder {
    @JvmField
    val instance: ForwardSession = ForwardSession()

    @JvmStatic
    val session: ForwardSession
        get() = instance
}
