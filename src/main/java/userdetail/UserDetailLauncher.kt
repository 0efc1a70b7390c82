package userdetail

/** Opens another user's card (UserDetailComposeActivity): openUserDetailWithUid / openUserDetailInGroup. */
typealias UserDetailLauncher = app.push2.MultiTypeHandler
