/*
 * Draws one page of an image pager as a full-size box that centres an ImageView. The view is
 * created through AndroidViewFactory and then handed to the ChatUiLambda built for the given
 * index. A tap runs onClick, and long presses get an empty handler.
 */
package com.cyrovio.uikit.chat.search.image

import android.widget.ImageView
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.cyrovio.advanced.ui.ChatUiLambda

class SearchImgPagerContent(
    private val images: List<ImageSearchItem>,
    private val onClick: () -> Unit
) : @Composable (PagerScope, Int) -> Unit {
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    override fun invoke(pagerScope: PagerScope, index: Int) {
        Box(
            modifier = Modifier.fillMaxSize().combinedClickable(onLongClick = {}, onClick = onClick),
            contentAlignment = Alignment.Center
        ) {
            AndroidView(
                factory = remember { AndroidViewFactory(0x01) },
                modifier = Modifier.fillMaxWidth(),
                update = remember<(ImageView) -> Unit>(images, index) { ChatUiLambda(images, index).let { bind -> { view -> bind(view) } } }
            )
        }
    }
}
