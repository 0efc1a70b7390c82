/*
 * Acts as a view factory chosen by kind. Kind 0 shows uid's avatar on the given AvatarView. Any
 * other kind builds a FrameLayout from a Context and fills it with user detail views taken from
 * the endpoints registry.
 */
package com.cyrovio.uikit.chat.search.member

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.cyrovio.base.ui.components.AvatarView
import endpoint.UserDetailParams
import app.sort.ConstantsHolder
import java.lang.ref.WeakReference

/** 头像加载与用户详情视图的创建。 */
class StateUpdateHandler(
    val uid: String,
    val name: String,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(factory: Any?): Any? {
        return when (kind) {
            0 -> {
                // The cast throws if kind is 0 but the argument is not an AvatarView.
                val avatarView = factory as AvatarView
                avatarView.showAvatar(uid, 1, name)
                Unit
            }

            else -> {
                val fromUid = uid
                val name = name
                val context = factory as Context
                val container = FrameLayout(context)
                // Any failure while fetching the views is swallowed, so the container is still
                // returned, possibly empty.
                runCatching {
                    val endpoints = ConstantsHolder.endpoints
                    val params = UserDetailParams()
                    params.context = WeakReference(context)
                    params.title = name
                    params.uid = fromUid
                    params.parent = container
                    endpoints.invokeAll(params, "wk_user_detail_view")
                        ?.filterIsInstance<View>()
                        ?.forEach { view ->
                            if (view.parent == null) {
                                // Views that already have a parent are skipped, because adding
                                // them a second time would throw.
                                container.addView(view)
                            }
                        }
                }
                container
            }
        }
    }
}
