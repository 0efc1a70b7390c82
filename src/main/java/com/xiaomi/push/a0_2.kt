package com.xiaomi.push

import com.cyrovio.base.config.AppConfig
import com.cyrovio.base.config.AppConfigStore
import com.cyrovio.base.entity.NewFriendEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import android.app.Activity
import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.luck.picture.lib.engine.ImageEngine

/**
 * The gallery picker's image engine (ProtocolClientFactory.lock): loads through Glide, only into a
 * live activity.
 *
 * The companion keeps the current user's new-friend requests, kept per uid in the app's preferences (key
 * "{uid}_new_friends"): y() all rows, newest first; B(e) updates a row (by apply_uid); save puts the
 * rows of a sync or a "friendRequest" command.
 */
class a0_2 : ImageEngine {
    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        if (!usable(context)) return
        Glide.with(context).load(url).into(imageView)
    }

    override fun loadImage(context: Context, imageView: ImageView, url: String, maxWidth: Int, maxHeight: Int) {
        if (!usable(context)) return
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView)
    }

    /** The album's cover: a small square centre crop. */
    override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
        if (!usable(context)) return
        Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop().into(imageView)
    }

    /** A cell of the picker's grid: a square centre crop. */
    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        if (!usable(context)) return
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView)
    }

    override fun pauseRequests(context: Context) {
        if (!usable(context)) return
        Glide.with(context).pauseRequests()
    }

    override fun resumeRequests(context: Context) {
        if (!usable(context)) return
        Glide.with(context).resumeRequests()
    }

    private fun usable(context: Context): Boolean = context !is Activity || !(context.isFinishing || context.isDestroyed)

    companion object {
        private val gson = Gson()

        private fun key(): String = AppConfig.getUid() + "_new_friends"

        @JvmStatic
        @Synchronized
        fun y(): List<NewFriendEntity> {
            val json = AppConfigStore.getInstance().readString(key())
            if (json.isEmpty()) return emptyList()
            return try {
                gson.fromJson<List<NewFriendEntity>>(json, object : TypeToken<List<NewFriendEntity>>() {}.type) ?: emptyList()
            } catch (_: Exception) {
                emptyList()
            }
        }

        /** Updates the row of the same applicant (status, token, name, remark). */
        @JvmStatic
        @Synchronized
        fun B(entity: NewFriendEntity) {
            val list = y().toMutableList()
            val i = list.indexOfFirst { it.apply_uid == entity.apply_uid }
            if (i >= 0) list[i] = entity else list.add(0, entity)
            write(list)
        }

        /** Puts rows in (a newer request of the same applicant replaces the older one), newest first. */
        @JvmStatic
        @Synchronized
        fun save(rows: List<NewFriendEntity>) {
            val list = y().toMutableList()
            for (row in rows) {
                list.removeAll { it.apply_uid == row.apply_uid }
                list.add(0, row)
            }
            write(list)
        }

        private fun write(list: List<NewFriendEntity>) {
            AppConfigStore.getInstance().putString(key(), gson.toJson(list))
        }
    }
}
