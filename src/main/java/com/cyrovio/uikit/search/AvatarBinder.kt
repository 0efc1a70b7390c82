/*
 * Shows a contact avatar through a one-argument function object. The constructor fixes both the
 * data item and the branch, and invoke casts its argument to match: kind 0 expects an AvatarView
 * and a MailListEntity, and any other kind expects a Context and a SearchUserEntity.
 */
package com.cyrovio.uikit.search

import android.content.Context
import com.cyrovio.base.ui.components.AvatarView
import com.cyrovio.uikit.enity.MailListEntity
import pe.l_2

// kind 0 binds a given view; otherwise creates a new avatar view
class AvatarBinder(private val data: Any, private val kind: Int) : l_2<Any?, Any?> {
    override fun invoke(p: Any?): Any? {
        when (kind) {
            0 -> {
                val item = data as MailListEntity
                val view = p as AvatarView
                view.loadAvatar(item.uid, 1)
                // Returns Unit here but the created view in the other branch, so callers must know
                // which kind they built.
                return Unit
            }
            else -> {
                val item = data as SearchUserEntity
                val context = p as Context
                val view = AvatarView(context)
                view.setSize(48f, 24f)
                view.loadAvatar(item.data.uid, 1)
                return view
            }
        }
    }
}
