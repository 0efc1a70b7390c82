/*
 * Handles the outcome of a channel rename. A non-empty name is sent to ChannelMemberRepository
 * together with a fresh GroupRenameCallback. On status 200 that callback pushes its stored name
 * into channelName; otherwise it shows msg as a toast.
 */
package com.cyrovio.uikit.group

import android.text.TextUtils
import android.view.Gravity
import android.widget.Toast
import app.net.api.ErrorCallback
import app.AppContextHolder
import com.cyrovio.base.config.AppConfig
import chat.group.ChannelMemberRepository
import util.SuccessCallback

class GroupRenameCallback(
    @JvmField val channelName: StringStateSetter,
    @JvmField val username: String,
) : SuccessCallback, ErrorCallback {

    /**
     * Takes the two arguments in reverse order and forwards them to the primary constructor.
     */
    constructor(username: String, channelName: StringStateSetter) : this(channelName, username)

    override fun onSuccess(name: String) {
        if (!TextUtils.isEmpty(name)) {
            // The nested callback keeps name in its username field, so on status 200 it is the new
            // name that reaches channelName.
            ChannelMemberRepository.instance.updateChannelName(
                username,
                AppConfig.getUid(), // the member uid (the token was passed here by slip)
                name,
                GroupRenameCallback(channelName, name)
            )
        }
    }

    override fun notifyError(status: Int, msg: String) {
        if (status == 200) {
            channelName.invoke(username)
            return
        }
        // Any status other than 200 shows msg at the top of the screen, pushed 400 pixels down.
        val toast = Toast.makeText(AppContextHolder.instance.getContext(), msg, Toast.LENGTH_SHORT)
        toast.setGravity(Gravity.TOP, 0, 400)
        toast.show()
    }
}
