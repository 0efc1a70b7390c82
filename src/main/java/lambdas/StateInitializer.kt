package lambdas

import androidx.compose.runtime.mutableIntStateOf

/**
 * Initial values of the app's rememberSaveable states, told apart by kind.
 * 2: the home shell's selected tab, starting on the chats tab (0).
 */
class StateInitializer(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = mutableIntStateOf(0)
}
