package util

/** The string-joining helper (app.text.Strings) under the package some callers import it from. */
typealias Strings = app.text.Strings
