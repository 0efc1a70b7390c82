package com.cyrovio.uikit.chat.search.image

// Other names the callers use for the one switch class ImageSearchLambda2: the withdraw form's
// avatar hooks (TaggedCallback 25 and 26) and the service list's key (ImageSearchLambdas 24).
typealias TaggedCallback = ImageSearchLambda2
typealias ImageSearchLambdas = ImageSearchLambda2
