package com.cyrovio.uikit.search

/** The search screens' content lambdas, under the name the mail-list page builds them by. */
typealias SearchActivityContent = ComposeLambda
