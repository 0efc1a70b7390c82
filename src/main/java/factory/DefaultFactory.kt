package factory

import app.theme.BetTints

/** Default values of composition locals, by [id]: 20 is the bet tints of LocalBetTints. */
class DefaultFactory(val id: Int) : () -> Any? {
    override fun invoke(): Any? = when (id) {
        20 -> BetTints()
        else -> throw IllegalArgumentException("no default for $id")
    }
}
