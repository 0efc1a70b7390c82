package com.cyrovio.uikit.user

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.theme.AppTheme
import mb.AppElevation
import mb.Dimens

/**
 * The user-info composables under the name the shared compiled lambdas call them by
 * (ComposeLambdaFunction kind 24), taking the composer by hand.
 */
object UserInfoComposables {
    /**
     * Opens the field editor of the personal-info screen (type 1: the name) on the current value,
     * as the name row of the search profile does (ProfileMenuAction action 2).
     */
    @JvmStatic
    fun open(context: android.content.Context, type: Int, oldStr: String?) {
        startUpdateUserInfo(context, type, oldStr.orEmpty())
    }

    /** Opens the field editor ([type] 1 the name, 2 the short number) on [oldStr]. */
    @JvmStatic
    fun startUpdateUserInfo(context: android.content.Context, type: Int, oldStr: String) {
        com.cyrovio.uikit.user.startUpdateUserInfo(context, type, oldStr)
    }

    /** The personal-info screen ([refreshKey] re-reads the account; [onBack] closes it), composer by hand. */
    @JvmStatic
    fun MyInfoScreen(refreshKey: Int, onBack: () -> Unit, composer: Composer?, changed: Int) =
        com.cyrovio.base.ui.components.l8.renderIn(composer) { MyInfoCardScreen(refreshKey, onBack) }

    /**
     * A row of the personal-info card (SearchResultFunction): [title], then [trailing] content
     * (the avatar) or else [value], and the arrow when [showArrow]; a tap runs [onClick]. As
     * SettingRow of UserInfoComposables.kt draws it.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun SettingRowAlias(
        title: String,
        value: String?,
        showArrow: Boolean,
        onClick: () -> Unit,
        trailing: androidx.compose.runtime.internal.ComposableLambda?,
        composer: Composer?,
        changed: Int,
        defaults: Int,
    ) {
        val trailingContent: (@Composable () -> Unit)? = trailing?.let { lambda ->
            @Composable { (lambda as (Composer, Int) -> Unit)(androidx.compose.runtime.currentComposer, 1) }
        }
        val content: @Composable () -> Unit = { SettingRow(title, value, showArrow, onClick, trailingContent) }
        (content as (Composer, Int) -> Unit)(composer as Composer, 1)
    }

    /** The hairline between the personal-info card's rows (SearchResultFunction): [Divider]. */
    @JvmStatic
    fun NameTextField(composer: Composer?, changed: Int) = Divider(composer, changed)

    /**
     * The inset hairline between the rows of the personal-info screen, as Divider() of
     * UserInfoComposables.kt draws it: it starts at the rows' text, in the theme's divider colour.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun Divider(composer: Composer?, changed: Int) {
        val content: @Composable () -> Unit = {
            androidx.compose.material3.Divider(
                modifier = Modifier.padding(start = Dimens.spacingLarge),
                thickness = AppElevation.hairline,
                color = AppTheme.current().divider,
            )
        }
        (content as (Composer, Int) -> Unit)(composer as Composer, 1)
    }

    /**
     * A row of the personal-info screen (SettingRow) in compiled form: title, subtitle, arrow,
     * click, trailing content (a compiled composable lambda or null), then the composer, the change
     * flags and the mask of arguments left to their defaults (2 subtitle, 4 arrow, 16 trailing).
     */
    @JvmStatic
    fun SettingRow(
        title: String,
        subtitle: String?,
        showArrow: Boolean,
        onClick: () -> Any?,
        trailing: Any?,
        composer: Composer?,
        changed: Int,
        defaults: Int,
    ) = com.cyrovio.base.ui.components.l8.renderIn(composer) {
        val trailingSlot = if (defaults and 16 != 0) null else trailing
        com.cyrovio.uikit.user.SettingRow(
            title,
            if (defaults and 2 != 0) null else subtitle,
            if (defaults and 4 != 0) true else showArrow,
            { onClick() },
            trailingSlot?.let { slot -> { com.cyrovio.base.ui.components.l8.Slot(slot) } },
        )
    }
}
