package permissions

/** The permission requester, under the name some screens import it by. */
typealias PermissionRequester = permission.PermissionRequester
