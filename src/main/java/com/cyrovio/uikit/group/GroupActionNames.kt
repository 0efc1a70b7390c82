package com.cyrovio.uikit.group

// The group detail screen's click actions under the names the shared screen content uses.

/** Opens a group page by variant (3 the group QR code screen). */
typealias GroupClickLambda = GroupMenuAction

/** Mode 1 opens the notice editor with the old notice. */
typealias GroupTextClickLambda = GroupActionCallback

/** Variant 0 opens the group name editor when the state allows it. */
typealias GroupStateClickLambda = NicknameEditAction
