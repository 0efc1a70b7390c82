package com.cyrovio.imsdk.message

/** The dispatch task under the name compat.f builds it by (kind 7 releases a pooled resource). */
typealias MessageRunnable = DispatchTask
