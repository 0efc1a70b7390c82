package com.cyrovio

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * MigrationBanner's restart lambda: draws the banner again with the same label and flags.
 */
class TextRestartLambda(
    @JvmField val platformLabel: String,
    @JvmField val changed: Int,
    @JvmField val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        MigrationBanner(platformLabel, composer as androidx.compose.runtime.j_2, androidx.compose.runtime.c_2.b0(changed or 1))
        return Unit
    }
}

/**
 * Screens of the tabs after the three fixed ones (chats, contacts, me).
 */
object MainTabScreens {
    /** A tab whose screen is not drawn in Compose yet: its label over the migration banner. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun TabScreen(label: String, composer: Composer?, changed: Int) {
        val content: @Composable () -> Unit = {
            Column(
                Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(label)
                MigrationBanner(label, currentComposer, 0)
            }
        }
        (content as (Composer, Int) -> Unit)(composer as Composer, 1)
    }
}
