package kb

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.ViewGroup
import com.cyrovio.base.ui.components.ActionBarPopupWindow.ActionBarPopupWindowLayout
import app.chat.util.i0_2

/**
 * Listeners of the action popup's animations by kind. Kind 0 (the opening animation, the only one
 * built): when it ends the popup holds no running animation, and every item is left fully shown
 * (a disabled one half shown).
 */
class b_2(private val popup: i0_2, private val kind: Int) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        popup.a = null
        val content = popup.contentView as? ViewGroup ?: return
        val layout = content as? ActionBarPopupWindowLayout
            ?: (0 until content.childCount).map { content.getChildAt(it) }.firstOrNull { it is ActionBarPopupWindowLayout } as ActionBarPopupWindowLayout?
            ?: return
        for (i in 0 until layout.itemsCount) {
            val child = layout.itemsContainer.getChildAt(i)
            child.alpha = if (child.isEnabled) 1f else 0.5f
        }
    }
}
