/*
 * Adapts a call that carries an explicit Composer to the typed PersonalCenterContent overload. A
 * composable lambda builds the profile info, keeps only the MenuItem2 entries of items and casts
 * the untyped callbacks to their concrete types. That lambda is then cast to (Composer, Int) ->
 * Unit and run with the caller's composer and a changed value of 1.
 */
package com.cyrovio.uikit.fragment

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import app.channel.MenuItem2
import com.cyrovio.droid.R

/**
 * [PersonalCenterContent] called in compiled form (composer, changed) with the me tab's
 * [MeProfile]: the identity line is built from the short number as the me tab builds it.
 */
@Suppress("UNCHECKED_CAST")
fun PersonalCenterContent(
    profile: MeProfile,
    items: List<*>,
    avatarFactory: Function1<*, *>,
    onProfileClick: Function0<*>,
    onQrClick: Function0<*>,
    onShortNoClick: Function0<*>,
    onItemClick: Function1<*, *>,
    composer: Composer,
    changed: Int,
) {
    val content: @Composable () -> Unit = {
        val context = LocalContext.current
        val identity = if (!TextUtils.isEmpty(profile.shortNo)) {
            // With shortNo "12345" the line is the identity string formatted with the app name,
            // followed by ": 12345"; a null or empty shortNo gives an empty line.
            String.format(context.getString(R.string.identity), context.getString(R.string.app_name)) + ": " + profile.shortNo
        } else {
            ""
        }
        PersonalCenterContent(
            info = ProfileInfo(profile.name, identity, profile.uid),
            items = items.filterIsInstance<MenuItem2>(),
            avatarFactory = avatarFactory as (Context) -> View,
            onProfileClick = { onProfileClick() },
            onQrClick = { onQrClick() },
            onShortNoClick = { onShortNoClick() },
            onItemClick = { item -> (onItemClick as (MenuItem2) -> Any?)(item) },
        )
    }
    (content as (Composer, Int) -> Unit)(composer, 1)
}
