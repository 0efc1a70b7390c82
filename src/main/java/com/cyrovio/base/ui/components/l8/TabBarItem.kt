package com.cyrovio.base.ui.components.l8

/** The bottom tab bar's item under the name the home shell uses. */
typealias TabBarItem = L8TabBarItem
