// Stands in for androidx.profileinstaller.d_2, ProfileInstaller.DiagnosticsCallback under its shrunk
// name: h() = a diagnostic (the profile is compressed), i(code, data) = onResultReceived.
package androidx.profileinstaller

interface d_2 : ProfileInstaller.DiagnosticsCallback {
    fun h()

    fun i(code: Int, cause: Any?)

    override fun onDiagnosticReceived(code: Int, data: Any?) {
        if (code == ProfileInstaller.DIAGNOSTIC_PROFILE_IS_COMPRESSED) {
            h()
        }
    }

    override fun onResultReceived(code: Int, data: Any?) {
        i(code, data)
    }
}
