package app.channel

import com.cyrovio.base.entity.UserInfoEntity

/**
 * A sign-in outcome handed to the login screen: [id] 0 when the account is signed in, any other id
 * when this device must first be confirmed by SMS (the account's uid and phone are in [userInfo]).
 */
class UserInfoHolder(
    @JvmField val id: Int,
    @JvmField val userInfo: UserInfoEntity,
)
