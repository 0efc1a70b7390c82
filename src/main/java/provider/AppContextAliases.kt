package provider

// The application-context holder (app.AppContextHolder) under the name this package's callers use.

typealias ProvideContext = app.AppContextHolder
