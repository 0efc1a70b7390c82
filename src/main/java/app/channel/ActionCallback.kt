package app.channel

/**
 * The click of a plugin item that other modules register (login_menus, chat tool bar, ...): run
 * when the item is chosen or, for login_menus, once a sign-in completes.
 */
fun interface ActionCallback {
    fun onClick()
}
