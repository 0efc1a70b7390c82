package login

import app.net.api.ErrorCallback
import profile.UserModel

/** The current user's profile fields as the sign-up screens save them. */
object UserInfoApi {
    /** Saves one field of the current user (e.g. "name"); [back] gets 200 or the error. */
    fun updateField(key: String, value: String?, back: ErrorCallback?) =
        UserModel.instance.updateUserInfo(key, value, back)
}
