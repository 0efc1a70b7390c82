package selection

/** The version pick of a module, under the name MultiTypeHandler imports it by. */
typealias ProfileResult = profile.ProfileResult
