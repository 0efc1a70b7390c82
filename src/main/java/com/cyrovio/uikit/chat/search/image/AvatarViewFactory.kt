package com.cyrovio.uikit.chat.search.image

import android.content.Context
import android.view.View
import com.cyrovio.base.ui.components.AvatarView

/** Builds an empty round avatar for AndroidView (kind 17: the mail list's 48 dp avatar); the update binds it. */
class AvatarViewFactory(private val kind: Int) : (Context) -> View {
    override fun invoke(context: Context): View = AvatarView(context).apply { setSize(48f, 24f) }
}
