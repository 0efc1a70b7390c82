/*
 * Base activity for Compose screens. It wraps the incoming context so the app's chosen locale and
 * font scale apply to every resource lookup, styles the system bars in onCreate before the
 * superclass runs, and offers setL8Content to install Compose content. Subclasses get the locale
 * and font scale without extra calls, because attachBaseContext runs before onCreate.
 */
package com.cyrovio.base.base

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.t0_2
import androidx.activity.u_2
import androidx.activity.v0_2
import androidx.activity.v_2
import androidx.activity.w_2
import androidx.activity.x_2
import androidx.activity.y_2
import androidx.activity.z
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import com.cyrovio.base.config.AppConfig
import localization.LocaleHolder

abstract class L8ComposeActivity : AppCompatActivity() {

    override fun attachBaseContext(newBase: Context) {
        // Reassigned step by step so each configuration context builds on the one before; the
        // font-scale step copies the localized configuration, so both settings survive.
        var context = newBase

        // apply locale
        val localeHelper = LocaleHolder.localeHelper
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val configuration = Configuration(context.resources.configuration)
            configuration.setLocale(localeHelper.currentLocale())
            context = context.createConfigurationContext(configuration)
        } else {
            // Below N the context stays newBase, and the locale goes through the helper's legacy
            // path instead.
            localeHelper.updateLegacyLocale()
        }

        // apply font-scale
        val configuration = Configuration(context.resources.configuration)
        // Replaces the system font scale; with 1.3, a 10sp size resolves like 13sp at scale 1.
        configuration.fontScale = AppConfig.fontScale
        context = context.createConfigurationContext(configuration)

        super.attachBaseContext(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // draw edge-to-edge: transparent status bar, scrimmed navigation bar
        val barScrim = u_2.a
        val barStyle = t0_2.a(
            Color.TRANSPARENT,
            Color.TRANSPARENT,
        )
        val barNavStyle = t0_2.a(
            barScrim,
            u_2.b,
        )

        val decorView = window.decorView
        val isStatusBarDarkMode = barStyle.c.invoke(decorView.resources) as Boolean
        val isNavBarDarkMode = barNavStyle.c.invoke(decorView.resources) as Boolean
        // The first matching branch wins, so checks run from the newest SDK down, and devices
        // below O fall to the else branch.
        val controller: v0_2 = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> z()
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> y_2()
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> x_2()
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> w_2()
            else -> v_2()
        }
        controller.f(barStyle, barNavStyle, window, decorView, isStatusBarDarkMode, isNavBarDarkMode)
        controller.b(window)

        // The superclass is created only after the window setup above has run.
        super.onCreate(savedInstanceState)
    }

    /**
     * Passes the lambda straight to setContent, which replaces any content set earlier.
     */
    fun setL8Content(content: @Composable () -> Unit) {
        setContent(content = content)
    }

    /** The same for content built in compiled form (a composable lambda object). */
    fun setL8Content(content: androidx.compose.runtime.internal.ComposableLambda) {
        // Wraps the lambda object in a new composable that calls it with the current composer and
        // 0.
        setContent { content.invoke(androidx.compose.runtime.currentComposer, 0) }
    }
}
