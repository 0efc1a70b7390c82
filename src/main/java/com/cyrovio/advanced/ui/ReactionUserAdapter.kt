/*
 * Binds each reaction entry to a row showing the user's name and avatar. The emoji image is added
 * only when filterKey equals the localized "all" string. The avatar comes from the channel the
 * channel manager returns for the uid with type 1. If that is null, it is loaded from a URL
 * instead.
 */
package com.cyrovio.advanced.ui

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyrovio.base.ui.components.AvatarView
import com.cyrovio.droid.R
import com.cyrovio.imsdk.WKIM
import com.cyrovio.imsdk.entity.WKMsgReaction

import imageloader.ImageLoaderHolder as ImageLoader

class ReactionUserAdapter(
    val filterKey: String,
    data: ArrayList<WKMsgReaction>?
) : BaseQuickAdapter<WKMsgReaction, BaseViewHolder>(R.layout.item_msg_reactions_user_layout, data) {

    override fun convert(holder: BaseViewHolder, item: WKMsgReaction) {
        holder.setText(R.id.nameTv, item.name)
        val avatarView = holder.getView<AvatarView>(R.id.avatarView)
        val uid = item.uid
        // Rows are recycled, so these are set on every bind. INVISIBLE keeps the mark's space,
        // while GONE drops the status view's.
        avatarView.statusView.visibility = View.GONE
        avatarView.markView.visibility = View.INVISIBLE
        val channel = WKIM.getInstance().getChannelManager().getChannel(uid, 1)
        if (channel != null) {
            avatarView.showAvatar(channel, false)
        } else {
            // The fallback builds the URL from the uid and type 1 and loads it with an empty third
            // argument.
            val avatarUrl = AvatarView.getAvatarUrl(uid, 1)
            ImageLoader.instance.loadImage(avatarView.context, avatarUrl, "", avatarView.imageView)
        }
        val all: String = context.getString(R.string.str_all)
        // This is a string comparison against a localized resource. Under any other filter key,
        // imageView is left as the layout defines it.
        if (filterKey == all) {
            helperSetEmoji(holder, item)
        }
    }

    private fun helperSetEmoji(holder: BaseViewHolder, item: WKMsgReaction) {
        holder.setImageResource(R.id.imageView, androidx.camera.core.impl.utils.e_2.o(item.emoji))
    }
}
