package pb

// The permission requester under the name the video player's save action uses (a the lazy
// fragment, b the item that starts a request chain).
typealias d_2 = permission.PermissionRequester
