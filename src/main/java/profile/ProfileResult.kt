package profile

/**
 * What a ProfileSelector picked between the local and the remote version of a module: selection 0
 * none, -1 local, 1 remote.
 */
class ProfileResult {
    @JvmField
    var localVersion: Int = 0

    @JvmField
    var remoteVersion: Int = 0

    @JvmField
    var selection: Int = 0
}
