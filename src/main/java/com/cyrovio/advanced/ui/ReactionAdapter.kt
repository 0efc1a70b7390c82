/*
 * Binds rows for two lists with one adapter, the private mode fixed by which constructor was used.
 * The popup constructor picks mode 0 with the reaction layout and no initial data, and it binds
 * ReactionItem tabs as an icon or a name with a count. The other constructor picks mode 1 and
 * binds IndicatorItem rows by tinting a line. An item of the other type fails its cast in convert.
 */
package com.cyrovio.advanced.ui

import android.graphics.drawable.GradientDrawable
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyrovio.droid.R
import indicator.IndicatorItem

class ReactionAdapter private constructor(private val mode: Int, layoutResId: Int, data: MutableList<Any>?) :
    BaseQuickAdapter<Any, BaseViewHolder>(layoutResId, data) {

    constructor(layoutResId: Int, data: MutableList<Any>?) : this(1, layoutResId, data)

    constructor(view: AllMsgReactionsPopupView) : this(0, R.layout.item_msg_reaction_popup, null)

    override fun convert(holder: BaseViewHolder, item: Any) {
        when (mode) {
            0 -> {
                item as ReactionItem
                val icon = item.start
                val count = item.count
                // A start of -1 means no icon: the image is hidden and the text is the name, a
                // space and the count, so name X with count 3 shows "X 3"; otherwise only "3"
                // shows beside the icon.
                if (icon == -1) {
                    holder.setGone(R.id.imageView, true)
                    // A tab with no drawable (全部, or an emoji the app has none of) shows its name.
                    holder.setText(R.id.countTv, item.name + " " + count)
                } else {
                holder.setGone(R.id.imageView, false)
                holder.setImageResource(R.id.imageView, item.start)
                holder.setText(R.id.countTv, count.toString())
                }
                // Both branches set a background, so a recycled holder that last showed an enabled
                // tab does not keep the rounded shape.
                if (item.enabled) {
                    holder.setBackgroundResource(R.id.contentLayout, R.drawable.shape_corner_rectangle)
                } else {
                    holder.setBackgroundColor(R.id.contentLayout, c2.b_2.a(context, R.color.transparent))
                }
            }

            else -> {
                val lineView = holder.getView<View>(R.id.lineView)
                item as IndicatorItem
                // The line's background must be a GradientDrawable or the cast throws; setColor
                // recolours it in place, accent when selected and transparent otherwise.
                val bg = lineView.background as GradientDrawable
                if (item.selected) {
                    bg.setColor(c2.b_2.a(recyclerView.context, R.color.color_accent))
                } else {
                    bg.setColor(c2.b_2.a(recyclerView.context, R.color.transparent))
                }
            }
        }
    }
}
