package core

// The application-context holder (app.AppContextHolder) under the name the new-friends code uses.

typealias AppGlobals = app.AppContextHolder
