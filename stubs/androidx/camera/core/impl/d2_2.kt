// Stands in for androidx.camera.core.impl.d2_2, a CameraX ReadableConfig as the shrunk code
// reads it: J = retrieveOption(option), b0 = retrieveOption(option, default).
package androidx.camera.core.impl

interface d2_2 : ReadableConfig {
    fun <T> J(option: Config.Option<T>): T? = retrieveOption(option)

    fun <T> b0(option: Config.Option<T>, defaultValue: T?): T? = retrieveOption(option, defaultValue)
}
