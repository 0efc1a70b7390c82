package com.cyrovio.live.ui

import android.content.Intent
import app.channel.MenuItem2
import app.sort.Callback
import com.cyrovio.droid.R

/** The live module's entry of the me tab (personal_center): 游戏大厅 opens the lobby. */
class LiveMenuCallback : Callback {
    override fun invoke(value: Any?): Any {
        val context = app.AppContextHolder.instance.getContext()
        return MenuItem2("live", 0, 0, context.getString(R.string.live_lobby), {
            context.startActivity(Intent(context, LobbyActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        })
    }
}
