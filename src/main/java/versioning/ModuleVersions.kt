package versioning

/** The versions of a module (local and loadable), under the name MultiTypeHandler uses. */
typealias ModuleVersions = versions.VersionSource
