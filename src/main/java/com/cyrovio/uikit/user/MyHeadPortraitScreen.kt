package com.cyrovio.uikit.user

import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.Gravity
import android.widget.ImageView
import android.widget.Toast
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import app.sort.ConstantsHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.cyrovio.base.config.AppConfig
import com.cyrovio.base.ui.components.l8.PageScaffold
import com.cyrovio.imsdk.WKIM
import upload.FileUploader
import upload.UploadListener
import java.io.File
import java.io.IOException
import java.util.UUID

/**
 * The key the own avatar's URL carries ("?key="), so that after an upload the new picture is
 * fetched and not taken from a cache. Each upload makes a new one.
 */
internal val myAvatarKey = mutableStateOf(newAvatarKey())

private fun newAvatarKey() = UUID.randomUUID().toString().replace("-", "")

/** The own avatar's URL as shown: the server's picture under the current key. */
fun myAvatarUrl(): String = AppConfig.avatarUrl(AppConfig.getUid()) + "?key=" + myAvatarKey.value

/**
 * The own avatar, full width, with the menu button (change, save). imageSource 1: the picture just
 * picked (imageBase64 holds its uri) while it uploads; otherwise the server's avatar.
 */
@Composable
fun MyHeadPortraitScreen(imageSource: Int, imageBase64: String?, onBack: () -> Unit, onMenu: () -> Unit) {
    val model: Any = if (imageSource == 1 && imageBase64 != null) Uri.parse(imageBase64) else myAvatarUrl()
    PageScaffold(
        title = "头像",
        onBack = onBack,
        actions = {
            IconButton(onClick = onMenu) {
                Icon(Icons.Default.MoreVert, contentDescription = "更多", tint = Color.White)
            }
        },
        backgroundColor = Color.Black,
    ) { padding ->
        AndroidView(
            factory = { context ->
                ImageView(context).apply {
                    scaleType = ImageView.ScaleType.FIT_CENTER
                    contentDescription = "头像"
                }
            },
            modifier = Modifier.padding(padding).fillMaxWidth().aspectRatio(1f),
            update = { view ->
                view.tag = model.toString()
                Glide.with(view).load(model).into(view)
            },
        )
    }
}

private fun toast(text: String?) {
    val context = com.cyrovio.base.config.AppConfigStore.appContext()
    Toast.makeText(context, text, Toast.LENGTH_SHORT).apply { setGravity(Gravity.TOP, 0, 400) }.show()
}

/**
 * Uploads a picked picture as the own avatar (POST users/{uid}/avatar). Once the server has it, the
 * avatar gets a new cache key (on the own channel too, and for the call screens), and the screen
 * shows the server's picture again.
 */
fun uploadMyAvatar(activity: MyHeadPortraitComposeActivity, picture: Uri) {
    val file = File(activity.cacheDir, "avatar_" + System.currentTimeMillis() + ".jpg")
    try {
        val input = activity.contentResolver.openInputStream(picture) ?: throw IOException("no data")
        input.use { file.outputStream().use { out -> it.copyTo(out) } }
    } catch (e: IOException) {
        toast("读取图片失败")
        activity.imageSource.intValue = 0
        return
    }
    val uid = AppConfig.loginUid()
    // The timestamp keeps the upload URL unique.
    val url = AppConfig.avatarUrl(uid) + "?uuid=" + System.currentTimeMillis()
    val main = Handler(Looper.getMainLooper())
    FileUploader.instance.upload(url, file.path, file.path, object : UploadListener {
        override fun onStart() {}

        override fun onResult(clientMsgNo: Int, result: Any?) {
            main.post {
                file.delete()
                myAvatarKey.value = newAvatarKey()
                runCatching { WKIM.getInstance().channelManager.updateAvatarCacheKey(uid, 1.toByte(), myAvatarKey.value) }
                ConstantsHolder.lock.dispatch(myAvatarUrl(), "updateRtcAvatarUrl")
                activity.imageSource.intValue = 0
            }
        }

        override fun onFailure(msg: String?) {
            main.post {
                file.delete()
                toast(msg)
                activity.imageSource.intValue = 0
            }
        }
    })
}

/** "保存图片": the own avatar as it is on the server, into the pictures of the phone. */
fun saveAvatarImage(activity: MyHeadPortraitComposeActivity) {
    Glide.with(activity).asBitmap().load(myAvatarUrl()).into(object : CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, "avatar_" + System.currentTimeMillis() + ".png")
                put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            }
            val resolver = activity.contentResolver
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            val saved = uri != null && resolver.openOutputStream(uri)?.use { resource.compress(Bitmap.CompressFormat.PNG, 100, it) } == true
            if (!saved && uri != null) resolver.delete(uri, null, null)
            toast(if (saved) "已保存到相册" else "保存失败")
        }

        override fun onLoadCleared(placeholder: Drawable?) {}
    })
}
