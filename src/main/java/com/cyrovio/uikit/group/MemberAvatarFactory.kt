/*
 * Creates an avatar view for a channel member, with the size picked by kind. Kinds 0, 1 and 2 take
 * their view from f0_2.o and load the member's avatar URL: kind 0 at 48, kinds 1 and 2 both at 44.
 * Any other kind builds an AvatarView directly.
 */
package com.cyrovio.uikit.group

import android.content.Context
import com.google.protobuf.f0_2
import com.cyrovio.base.ui.components.AvatarView
import com.cyrovio.imsdk.entity.WKChannelMember

class MemberAvatarFactory(
    @JvmField val member: WKChannelMember,
    @JvmField val kind: Int,
) : (Any?) -> Any {
    override fun invoke(contextArg: Any?): Any {
        val ctx = contextArg as Context
        when (kind) {
            0 -> {
                val view = f0_2.o(ctx, "ctx", ctx, 48f)
                val channelMember = member
                view.showAvatarWithUrl(channelMember.memberUID, 1, channelMember.memberAvatar)
                return view
            }
            1 -> {
                val view = f0_2.o(ctx, "ctx", ctx, 44f)
                val channelMember = member
                view.showAvatarWithUrl(channelMember.memberUID, 1, channelMember.memberAvatar)
                return view
            }
            2 -> {
                val view = f0_2.o(ctx, "ctx", ctx, 44f)
                val channelMember = member
                view.showAvatarWithUrl(channelMember.memberUID, 1, channelMember.memberAvatar)
                return view
            }
            else -> {
                // The fallback pairs size 48 with radius 24, which is half the size. It calls
                // showAvatar with the uid alone, without memberAvatar.
                val view = AvatarView(ctx)
                view.setSizeAndRadius(48f, 24f)
                view.showAvatar(member.memberUID, 1)
                return view
            }
        }
    }
}
