package com.cyrovio.login.ui

/** The register screen's actions under the name its error dialog's button uses (kind 5: dismiss). */
typealias RegisterAction = NavigationAction
