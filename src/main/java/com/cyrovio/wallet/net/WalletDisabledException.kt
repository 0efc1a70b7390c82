/*
 * Unchecked exception type that carries only a message string.
 */
package com.cyrovio.wallet.net

class WalletDisabledException(message: String) : RuntimeException(message)
