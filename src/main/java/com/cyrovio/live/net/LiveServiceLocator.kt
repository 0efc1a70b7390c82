package com.cyrovio.live.net

/** Where the live repository reaches [LiveApi]: the service [ApiClient] builds on first use. */
object LiveServiceLocator {
    val api: LiveApi get() = ApiClient.getLiveApi()
}
