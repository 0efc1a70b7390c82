package app.net.api

/**
 * Another name of [DefaultHostnameVerifier]: hostnames are checked by the platform verifier.
 */
typealias AppHostnameVerifier = DefaultHostnameVerifier
