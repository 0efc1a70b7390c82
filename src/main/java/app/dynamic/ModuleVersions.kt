package app.dynamic

/** The versions of a module (on the device and loadable), under the name ChatUtils uses. */
typealias ModuleVersions = versions.VersionSource
