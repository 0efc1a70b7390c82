/*
 * Builds an Android view from a Context for one of two entities, chosen by phase. Phase 0 gives a
 * center-cropped ImageView for a chat background cover. Any other phase gives an avatar view for a
 * read-detail member.
 */
package com.cyrovio.advanced.ui

import android.content.Context
import android.widget.ImageView
import app.image.PickerHolder
import com.cyrovio.advanced.entity.ChatBgEntity
import com.cyrovio.advanced.entity.MsgReadDetailEntity
import com.cyrovio.base.config.AppConfig

class ChatBgOrAvatarLambda(@JvmField val any: Any?, @JvmField val phase: Int) : (Any) -> Any {

    override fun invoke(p1: Any): Any {
        return when (phase) {
            0 -> {
                val entity = any as ChatBgEntity
                val context = p1 as Context
                val view = ImageView(context)
                view.scaleType = ImageView.ScaleType.CENTER_CROP
                // The cover passes through AppConfig.getShowUrl, and the view is then handed to
                // PickerHolder and returned without waiting.
                val url = AppConfig.getShowUrl(entity.cover)
                PickerHolder.instance.loadImage(context, url, view)
                view
            }

            else -> {
                val entity = any as MsgReadDetailEntity
                val context = p1 as Context
                val view = com.google.protobuf.f0_2.o(context, "ctx", context, 48.0f)
                // The avatar is shown from the entity's uid together with the byte value 1.
                view.showUserAvatar(entity.uid, 1.toByte())
                view
            }
        }
    }
}
