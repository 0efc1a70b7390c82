package com.cyrovio.login.ui

/** Kind 1 is the screenshot protection switch (uid, 1, context, state). */
typealias LoginToggleLambda = LoginScreenLambda
