package com.cyrovio

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import com.cyrovio.base.config.AppConfig
import com.cyrovio.imsdk.WKIM
import kotlin.coroutines.Continuation

/**
 * Root of the home shell (L8ShellActivity): draws MainScreen through [l8AppLambda].
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun L8App() {
    (l8AppLambda as (Composer, Int) -> Unit)(currentComposer, 0)
}

/**
 * The shell's start effect (MainScreen's LaunchedEffect(Unit)): with a signed-in user and the IM
 * connection down (status other than 1, connected), it connects, so the badge and the new-friend
 * dot get their conversations and commands.
 */
class `L8AppKt$L8App$1$1`(private val completion: Continuation<*>?) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val connectionManager = WKIM.getInstance().connectionManager
        if (!AppConfig.getToken().isNullOrEmpty() && connectionManager.connectionStatus != 1) {
            connectionManager.connection()
        }
        return Unit
    }
}
