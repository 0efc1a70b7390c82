/*
 * Draws a full-screen preview of a chat background with two sample message bubbles and a row of
 * buttons on top. The background is either a linear gradient, with an optional pattern bitmap over
 * it, or, when isGradient is false, an image loaded from bgUrl that can be blurred. The
 * MutableState holders passed in are read while drawing and written by the bottom buttons.
 * Toggling the pattern, the angle or the blur therefore updates the preview straight away. A
 * spinner or an error text is chosen from isLoading together with loadFailed.
 */
package com.cyrovio.advanced.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.RenderEffect
import android.graphics.Shader
import android.net.Uri
import android.os.Build
import android.widget.ImageView

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.viewinterop.AndroidView

import com.cyrovio.droid.R

import app.theme.ThemeColors
import theme.AppColors
import theme.Dimens
import app.chat.util.TimeUtils

import kotlin.math.cos
import kotlin.math.sin

@Composable
private fun ChatBgPreview(
    isGradient: Boolean,
    gradientColors: IntArray,
    previewBitmap: Bitmap?,
    isLoading: Boolean,
    palette: ThemeColors,
    gradientAngleState: MutableIntState,
    showPattern: MutableState<Boolean>,
    showSvgView: MutableState<Boolean>,
    bgUrl: String,
    blurEnabled: MutableState<Boolean>,
    context: Context,
    loadFailed: MutableState<Boolean>,
    canRotate: Boolean,
    bgSettings: PreviewChatBgParams
) {
    Box(modifier = Modifier.fillMaxSize()) {
        if (isGradient) {
            // The key is compared with equals, and for an IntArray that means identity. Passing a
            // new array rebuilds the color list, but changing the same array in place does not.
            val colors = remember(gradientColors) { gradientColors.map { Color(it) } }
            Box(
                modifier = Modifier.fillMaxSize().drawBehind {
                    // Linear gradient across the screen at the selected angle
                    val angle = Math.toRadians(gradientAngleState.intValue.toDouble())
                    // The endpoints sit at center ± (cos·width/2, sin·height/2). For example, on
                    // 1080×1920 at 0° dx=540 and dy=0, so the gradient runs edge to edge
                    // horizontally. At 90° dx≈0 and dy=960, so it runs top to bottom. Because the
                    // angle is read inside drawBehind, changing it causes a redraw.
                    val dx = (cos(angle) * size.width / 2).toFloat()
                    val dy = (sin(angle) * size.height / 2).toFloat()
                    // linearGradient is given two or more colors. A single color becomes a solid
                    // fill, and an empty array draws nothing, so this layer stays transparent.
                    if (colors.size > 1) {
                        drawRect(
                            brush = Brush.linearGradient(
                                colors = colors,
                                start = Offset(center.x - dx, center.y - dy),
                                end = Offset(center.x + dx, center.y + dy)
                            )
                        )
                    } else if (colors.size == 1) {
                        drawRect(color = colors[0])
                    }
                }
            )
            // The pattern needs both the toggle and a non-null bitmap. Crop scales it to cover the
            // whole box, trimming any overflow.
            if (showPattern.value && previewBitmap != null) {
                Image(
                    bitmap = previewBitmap.asImageBitmap(),
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.fillMaxSize()
                )
            }
        } else {
            // When showSvgView is false, nothing is drawn here, and only the bubbles, status and
            // buttons sit over an empty box.
            if (showSvgView.value) {
                // update reads blurEnabled.value, so toggling blur re-runs it. Each run also sets
                // the image URI again, not just the effect.
                AndroidView(
                    factory = { ctx ->
                        ImageView(ctx).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
                    },
                    modifier = Modifier.fillMaxSize(),
                    update = { view ->
                        view.setImageURI(Uri.parse(bgUrl))
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            // RenderEffect needs API 31 (S). Below that the blur toggle changes
                            // only its label. A radius of 25 is used on both axes with clamped
                            // edges, and null removes the effect.
                            view.setRenderEffect(
                                if (blurEnabled.value) {
                                    RenderEffect.createBlurEffect(25f, 25f, Shader.TileMode.CLAMP)
                                } else {
                                    null
                                }
                            )
                        }
                    }
                )
            }
        }

        // Preview bubbles
        val nowTime = remember { TimeUtils.formatTime(System.currentTimeMillis()) }
        Column(
            modifier = Modifier.fillMaxSize().padding(Dimens.pagePadding),
            verticalArrangement = Arrangement.Center
        ) {
            // The received sample is drawn unhighlighted and the sent sample highlighted, both
            // with the same timestamp.
            TitleWithSubtitle(context.getString(R.string.chat_bg_preview_recv), nowTime, highlight = false)
            TitleWithSubtitle(context.getString(R.string.chat_bg_preview_send), nowTime, highlight = true)
        }

        // Loading indicator
        if (isLoading && !loadFailed.value) {
            // The spinner shows only while loading and not failed. If both flags are true, neither
            // the spinner nor the error text appears.
            CircularProgressIndicator(
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(Dimens.loadingSize),
                color = palette.accentColor
            )
        }
        if (!isLoading && loadFailed.value) {
            Text(
                text = "壁纸加载失败,请返回重试",
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(Dimens.pagePadding),
                color = palette.textColor,
                fontSize = AppColors.normalTextSize
            )
        }

        // Bottom buttons
        Row(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .padding(Dimens.pagePadding),
            horizontalArrangement = Arrangement.spacedBy(Dimens.itemSpacing)
        ) {
            // With canRotate, the buttons act on the gradient. Otherwise the only button is the
            // blur toggle, and it depends on bgSettings.url, not on the bgUrl parameter.
            if (canRotate) {
                IconLabel(
                    text = if (showPattern.value) "隐藏图案" else "显示图案",
                    onClick = { showPattern.value = !showPattern.value }
                )
                IconLabel(
                    text = "旋转",
                    imageVector = Icons.Filled.Refresh,
                    onClick = { gradientAngleState.intValue = (gradientAngleState.intValue + 10) % 360 }
                )
            } else {
                if (bgSettings.url.isNotEmpty()) {
                    IconLabel(
                        text = if (blurEnabled.value) "关闭毛玻璃" else "开启毛玻璃",
                        onClick = { blurEnabled.value = !blurEnabled.value }
                    )
                }
            }
        }
    }
}
