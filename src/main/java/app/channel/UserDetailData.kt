package app.channel

/** The user-detail request under the name the read-members list uses. */
typealias UserDetailData = menu.UserDetailMenu
