package androidx.viewpager2.widget

import com.cyrovio.advanced.ui.ReactionAdapter
import indicator.IndicatorItem

/**
 * The chat function panel's page callback: when a page is selected, its dot in the indicator row
 * becomes the selected one and the others are cleared.
 */
class b_2(private val adapter: ReactionAdapter) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        val dots = adapter.data
        for (index in dots.indices) {
            (dots[index] as IndicatorItem).selected = index == position
        }
        adapter.notifyDataSetChanged()
    }
}
