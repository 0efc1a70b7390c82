package util

/** The link span click listener, under the name some screens implement it by. */
typealias ClickHandler = app.ui.j0_2
