package app.channel

/** A menu entry (icon, title, tap) under the name the contacts header rows use. */
typealias MenuItem3 = MenuItem2
