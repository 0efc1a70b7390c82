/*
 * Shows the function panel as pages, one per element of pages, where each page is its own
 * RecyclerView grid with four columns. Binding a page casts its element to a list of
 * ChatFunctionMenu and gives the grid a new CellAdapter. CellAdapter builds each cell in code as a
 * vertical LinearLayout holding a 50 dp icon over a 12 sp title. Tapping a cell calls that item's
 * click handler with the activity.
 */
package functionpanel

import android.app.Activity
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyrovio.base.endpoint.entity.ChatFunctionMenu
import zenbetia.PinnedDialogClickListener

/**
 * The pages of the chat's function panel ("wk_chat_tool_bar_more"): each page is a grid of up to
 * 8 entries, 4 a row, over [panelWidth] pixels. A tap on an entry runs its click with the chat.
 * [listener] is the chat's pinned-dialog listener handed in with the panel; the pages keep it.
 */
class FunctionPagerAdapter(
    private val activity: Activity,
    private val pages: List<Any>,
    private val panelWidth: Int,
    @JvmField val listener: PinnedDialogClickListener,
) : RecyclerView.Adapter<FunctionPagerAdapter.PageHolder>() {

    /**
     * The holder keeps the page's grid so that binding can swap the grid's adapter.
     */
    class PageHolder(val grid: RecyclerView) : RecyclerView.ViewHolder(grid)

    override fun getItemCount(): Int = pages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        val grid = RecyclerView(activity)
        grid.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        grid.layoutManager = GridLayoutManager(activity, COLUMNS)
        return PageHolder(grid)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        // A fresh CellAdapter is set on every bind, so a recycled page grid shows the new page's
        // items. The cast is unchecked: a page that is not a list of ChatFunctionMenu fails only
        // when one of its items is read.
        holder.grid.adapter = CellAdapter(pages[position] as List<ChatFunctionMenu>)
    }

    private inner class CellAdapter(val items: List<ChatFunctionMenu>) : RecyclerView.Adapter<CellAdapter.CellHolder>() {

        inner class CellHolder(view: LinearLayout, val icon: ImageView, val title: TextView) : RecyclerView.ViewHolder(view)

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CellHolder {
            val density = activity.resources.displayMetrics.density
            val cell = LinearLayout(activity)
            cell.orientation = LinearLayout.VERTICAL
            cell.gravity = Gravity.CENTER
            // Four cells share the panel's width.
            cell.layoutParams = ViewGroup.LayoutParams(panelWidth / COLUMNS, ViewGroup.LayoutParams.WRAP_CONTENT)
            // The width above drops the remainder, so a panelWidth of 1082 gives 270 px cells with
            // 2 px spare. Padding and icon size are dp values scaled by density, so 10 dp at
            // density 3 is 30 px.
            val padding = (10 * density).toInt()
            cell.setPadding(0, padding, 0, padding)
            val icon = ImageView(activity)
            val iconSize = (50 * density).toInt()
            icon.layoutParams = LinearLayout.LayoutParams(iconSize, iconSize)
            val title = TextView(activity)
            // The title is set in sp, so it follows the user's font scale while the icon does not.
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            title.gravity = Gravity.CENTER
            cell.addView(icon)
            cell.addView(title)
            return CellHolder(cell, icon, title)
        }

        override fun onBindViewHolder(holder: CellHolder, position: Int) {
            val item = items[position]
            holder.icon.setImageResource(item.imgResourceID)
            holder.title.text = item.text
            holder.itemView.setOnClickListener(View.OnClickListener {
                // When an item has no click handler, tapping its cell does nothing.
                item.iChatFunctionClick?.onFunctionClick(activity)
            })
        }
    }

    companion object {
        /**
         * COLUMNS sets both the grid's span and the divisor for the cell width, which keeps the
         * two in step.
         */
        private const val COLUMNS = 4
    }
}
