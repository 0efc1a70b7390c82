/*
 * Puts two unrelated one-argument callbacks behind one function type, chosen by kind. Kind 0 takes
 * the argument as a Context and target as a UserInfo, and builds a 48f/24f AvatarView bound to
 * that uid. Any other kind resumes target with Unit.
 */
package com.cyrovio.security.ui

import android.content.Context
import com.cyrovio.base.ui.components.AvatarView
import com.cyrovio.security.entity.UserInfo
import kotlinx.coroutines.h_2
import kotlin.coroutines.resume

class AvatarOrResumeLambda(
    val target: Any?,
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * An argument or target of the wrong type fails with ClassCastException at the casts below.
     */
    override fun invoke(p: Any?): Any = when (kind) {
        0 -> {
            val context = p as Context
            AvatarView(context).apply {
                val userInfo = target as UserInfo
                setSize(48f, 24f)
                bindUid(userInfo.uid, 1.toByte())
            }
        }

        else -> {
            val ex = p as Throwable
            @Suppress("UNCHECKED_CAST")
            val continuation = target as h_2<Unit>
            continuation.resume(Unit)
            Unit
        }
    }
}
