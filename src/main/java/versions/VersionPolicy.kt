package versions

/** Marks a class that answers which version of a module to load (see profile.ProfileSelector). */
interface VersionPolicy
