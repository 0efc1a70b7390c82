/*
 * Handles a search response for the image search. On a failure code it shows the message as a
 * toast and stops. Otherwise it turns image messages into ImageSearchItems keyed by year-month and
 * merges them into the shared list. A refresh clears the list and resets the page to 1, a later
 * load may advance the page, and the more-pages and empty flags are set from the response.
 */
package com.cyrovio.uikit.chat.search.image

import android.view.Gravity
import android.widget.Toast
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.AppContextHolder
import com.cyrovio.base.config.AppConfig
import com.cyrovio.base.entity.GlobalSearch
import com.cyrovio.imsdk.msgmodel.WKImageContent
import java.io.File
import java.util.Locale

class SearchImgResultCallback(
    private val isRefresh: Boolean,
    private val cells: SnapshotStateList<ImageSearchItem>,
    private val nextPage: Int,
    private val loading: MutableState<Boolean>,
    private val page: MutableIntState,
    private val canLoadMore: MutableState<Boolean>,
    private val noData: MutableState<Boolean>
) : (Short, String?, GlobalSearch?) -> Unit {
    override fun invoke(code: Short, msg: String?, search: GlobalSearch?) {
        // Cleared first, so loading ends on failure as well as on success.
        loading.value = false
        // Any code other than 200 leaves cells, page and flags untouched; the toast shows only
        // when a message came back, offset 400 px down from the top.
        if (code.toInt() != 200) {
            if (!msg.isNullOrEmpty()) {
                Toast.makeText(AppContextHolder.getContext(), msg, Toast.LENGTH_SHORT).apply {
                    setGravity(Gravity.TOP, 0, 400)
                }.show()
            }
            return
        }
        // A null response or a failing messages read gives an empty list, which later counts as
        // having no more pages.
        val messages = runCatching { search?.messages }.getOrNull().orEmpty()
        val list = ArrayList<ImageSearchItem>()
        // Non-image messages add no cell but still count in messages when page and canLoadMore are
        // decided.
        messages.forEach { msg ->
            val imageContent = msg.messageModel as? WKImageContent ?: return@forEach
            // Fall back to the url when the local file is missing
            val file = (imageContent.localPath.takeIf { !it.isNullOrEmpty() && File(it).exists() }
                ?: AppConfig.resolveImagePath(imageContent.url))!!
            val sdf = java.text.SimpleDateFormat("yyyy-MM", Locale.getDefault())
            // timestamp is multiplied by 1000 because Date takes milliseconds; the month key
            // follows the device's default time zone.
            val monthKey = sdf.format(java.util.Date(msg.timestamp * 1000L))
            list.add(ImageSearchItem(file, monthKey, msg))
        }
        if (isRefresh) {
            cells.clear()
            // A refresh always lands on page 1, whatever nextPage was.
            page.intValue = 1
        } else if (messages.isNotEmpty()) {
            // An empty page leaves the page number unchanged; one of only non-image messages
            // still moves on, so the next load asks for the page after it.
            page.intValue = nextPage
        }
        cells.addAll(list)
        // canLoadMore is true whenever the page held any message, image or not. noData is read
        // from the merged list, so an empty later page keeps it false if earlier items remain.
        canLoadMore.value = messages.isNotEmpty()
        noData.value = cells.isEmpty()
    }
}
