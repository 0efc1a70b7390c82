package app.module

/** The version pick of a module, under the name ChatUtils imports it by. */
typealias ProfileResult = profile.ProfileResult
