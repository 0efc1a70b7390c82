package com.cyrovio

/** The home shell's body (tab content over the tab bar): ComposeContentLambda2 kind 0. */
typealias HomeScaffoldContent = ComposeContentLambda2
