package com.cyrovio

/** The home shell's chat badge effect: ChatBadgeEffectLambda case 0. */
typealias ChatBadgeEffect = ChatBadgeEffectLambda

/** The home shell's new-friend dot effect: StateSetterLambda case 0. */
typealias NewFriendDotEffect = StateSetterLambda

/** The "l8app_friend_dot" command listener: a friendRequest command sets the dot. */
typealias FriendDotListener = FriendRequestListener
