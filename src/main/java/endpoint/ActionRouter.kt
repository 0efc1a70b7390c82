package endpoint

/** The endpoint registry under the name some callbacks use (same shape as EndpointManager). */
typealias ActionRouter = EndpointManager
