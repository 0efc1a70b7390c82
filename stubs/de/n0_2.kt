// Stands in for de.n0_2, OkHttp's RouteDatabase (routes that failed, avoided when planning new
// connections) under its shrunk name; n0_2(id) builds an empty one (the id is the shrunk class's
// case number).
package de

import okhttp3.internal.connection.RouteDatabase

typealias n0_2 = RouteDatabase

@Suppress("UNUSED_PARAMETER")
fun n0_2(id: Int): RouteDatabase = RouteDatabase()
