package factory

/** Makes a fresh object each time create is called (a pool's factory). */
interface ObjectFactory {
    fun create(): Any?
}
