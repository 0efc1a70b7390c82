/*
 * Draws the label area of a login text field by wrapping the given slot in TitledContainer with a
 * hint string and a flag that is true while uiState's text is empty. Mode picks the hint: name for
 * 0, username for 1 and password for anything else. The three branches are otherwise the same, and
 * each returns Unit.
 */
package com.cyrovio.login.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.cyrovio.droid.R
import com.cyrovio.login.ui.LoginComposableCalls.TitledContainer

/**
 * 为登录输入框提供提示文字
 */
class LoginInputHintField(
    private val activity: WKLoginComposeActivity,
    private val uiState: MutableState<String>,
    private val mode: Int,
) : (Any?, Any?, Any?) -> Any {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any {
        // p3 carries Compose change bits for the slot. If the bits under mask 6 are unset, the
        // slot's status is worked out here, giving 4 when it changed and 2 when it did not.
        var bitsFlags = p3 as Int
        when (mode) {
            0 -> {
                val slot = p1 as (Composer, Int) -> Unit
                val composer = p2 as Composer
                if ((bitsFlags and 6) == 0) {
                    bitsFlags = bitsFlags or (if (composer.changed(slot)) 4 else 2)
                }
                // A value of 18 under mask 19 means the slot is unchanged, bit 16 is set and the
                // lowest bit is clear; the body is skipped only then, and only while the composer
                // is skipping.
                if ((bitsFlags and 19) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The slot's change bits are shifted left by 6 and masked with 0x380; for
                    // example, flags of 4 become 256 before being passed on.
                    TitledContainer(
                        uiState.value.isEmpty(),
                        activity.getString(R.string.hint_name),
                        slot,
                        composer,
                        (bitsFlags shl 6) and 0x380,
                    )
                }
                return Unit
            }

            // Same steps as mode 0, but with the username hint.
            1 -> {
                val slot = p1 as (Composer, Int) -> Unit
                val composer = p2 as Composer
                if ((bitsFlags and 6) == 0) {
                    bitsFlags = bitsFlags or (if (composer.changed(slot)) 4 else 2)
                }
                if ((bitsFlags and 19) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    TitledContainer(
                        uiState.value.isEmpty(),
                        activity.getString(R.string.hint_username),
                        slot,
                        composer,
                        (bitsFlags shl 6) and 0x380,
                    )
                }
                return Unit
            }

            else -> {
                // Same steps again, with the password hint for every other mode.
                val slot = p1 as (Composer, Int) -> Unit
                val composer = p2 as Composer
                if ((bitsFlags and 6) == 0) {
                    bitsFlags = bitsFlags or (if (composer.changed(slot)) 4 else 2)
                }
                if ((bitsFlags and 19) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    TitledContainer(
                        uiState.value.isEmpty(),
                        activity.getString(R.string.hint_pwd),
                        slot,
                        composer,
                        (bitsFlags shl 6) and 0x380,
                    )
                }
                return Unit
            }
        }
    }
}
