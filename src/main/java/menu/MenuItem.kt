package menu

/** A menu entry (icon, title, tap) under the name the me and search screens use. */
typealias MenuItem = app.channel.MenuItem2
