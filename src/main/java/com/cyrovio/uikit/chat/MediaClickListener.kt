/*
 * Opens a chat message's media on click. For a video it passes a PlayVideoRequest to the
 * play_video call, using a local file path when one exists and a display URL otherwise. For an
 * image it opens CustomImageViewerPopup with a forward action and shows it. The constructor used
 * fixes kind together with the content type, so each cast in onClick matches its branch.
 */
package com.cyrovio.uikit.chat

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import app.async.DispatchRunnable
import app.channel.PlayVideoRequest
import app.sort.ConstantsHolder
import com.cyrovio.base.config.AppConfig
import com.cyrovio.base.entity.ImagePopupBottomSheetItem
import com.cyrovio.base.views.CustomImageViewerPopup
import com.cyrovio.droid.R
import com.cyrovio.imsdk.msgmodel.WKImageContent
import com.cyrovio.imsdk.msgmodel.WKMediaMessageContent
import com.cyrovio.imsdk.msgmodel.WKVideoContent
import com.lxj.xpopup.enums.PopupStatus
import listeners.ImageListCallback
import popupconfig.PopupOptions
import java.io.File

/**
 * Click handler for media messages: kind 0 plays a video, any other kind opens the image viewer.
 */
class MediaClickListener private constructor(
    val kind: Int,
    val context: Context,
    val chatId: String,
    val imageView: ImageView,
    val content: WKMediaMessageContent,
) : View.OnClickListener {

    constructor(context: Context, chatId: String, imageView: ImageView, content: WKImageContent) :
        this(1, context, chatId, imageView, content)

    constructor(content: WKVideoContent, context: Context, imageView: ImageView, chatId: String) :
        this(0, context, chatId, imageView, content)

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val video = content as WKVideoContent
                val localPath = video.localPath
                val url = video.url
                // The local file is used only when localPath is non-null, non-empty and names an
                // existing file; every other case falls back to AppConfig.getShowUrl(url).
                val videoPath = if (localPath == null || localPath.isEmpty() || !File(localPath).exists()) {
                    AppConfig.getShowUrl(url)
                } else {
                    localPath
                }

                // The listener's context must be an AppCompatActivity, or this cast throws.
                val activityContext = context as AppCompatActivity
                val request = PlayVideoRequest(activityContext, imageView, videoPath, chatId)
                ConstantsHolder.lock.call(request, "play_video")
            }
            else -> {
                val image = content as WKImageContent
                val imageViews = arrayListOf(imageView)
                // strings holds chatId as its single entry and is given to both popup.x and j_2;
                // imageViews holds only the clicked view, for ImageListCallback.
                val strings = arrayListOf(chatId)
                val items = arrayListOf(
                    ImagePopupBottomSheetItem(
                        context.getString(R.string.forward),
                        R.mipmap.msg_forward,
                        ForwardImageClick(image, context),
                    )
                )
                val tag = imageView.tag
                // A tag, when set, must be an Int and becomes the starting index; with no tag, the
                // index is 0.
                val index = if (tag != null) tag as Int else 0
                val popup = CustomImageViewerPopup(context, index, items)
                popup.t(imageView, 0)
                popup.x = strings
                popup.y = com.lxj.xpopup.util.g_2()
                popup.J = true
                popup.E = true
                popup.I = false
                popup.M = androidx.media3.common.j_2(index, popup, strings, 3)
                popup.z = ImageListCallback(imageViews, 7)
                val options = PopupOptions()
                options.enabled = true
                options.callback = com.xiaomi.push.a0_2()
                popup.a = options
                // Show the popup unless it is already showing or being dismissed
                val activity = popup.activity
                // Nothing is shown when the popup has no activity or that activity is finishing.
                if (activity != null && !activity.isFinishing) {
                    if (popup.a == null) {
                        throw IllegalArgumentException("popupInfo is null, if your popup object is reused, do not set isDestroyOnDismiss(true) !")
                    }
                    val status = popup.e
                    val showing = PopupStatus.Showing
                    // Only when e is neither Showing nor Dismissing is it set to Showing, so a
                    // repeat click during either state does nothing.
                    if (status != showing && status != PopupStatus.Dismissing) {
                        popup.e = showing
                        val dialog: Dialog? = popup.j
                        // The DispatchRunnable is posted to the content view only when j is null
                        // or not showing; otherwise e is marked Showing without a new post.
                        if (dialog == null || !dialog.isShowing) {
                            activity.window.decorView.findViewById<View>(android.R.id.content)!!
                                .post(DispatchRunnable(popup, 6))
                        }
                    }
                }
            }
        }
    }
}
