package app

// The application-context holder (app.AppContextHolder) under the name this package's callers use.

typealias AppContext = app.AppContextHolder

typealias AppHolder = app.AppContextHolder
