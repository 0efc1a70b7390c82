package com.cyrovio.uikit.user

import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.v0_2
import appstate.AppContextHolder
import com.cyrovio.base.base.L8ComposeActivity
import com.cyrovio.base.entity.BottomSheetItem
import app.chat.util.BottomSheetDialogs

class MyHeadPortraitComposeActivity : L8ComposeActivity() {
    companion object {
        /** The stability marker the Compose compiler gives the class (0: stable), read by the content lambdas. */
        @JvmField
        val stability = 0
    }

    val imageSource = mutableIntStateOf(0)
    val imageBase64 = mutableStateOf<String?>(null)

    /** The last avatar uploaded through the picker (AvatarPickCallback, s kind 25). */
    val avatarPath = mutableStateOf<String?>(null)

    /** Bumped on each avatar upload, so the shown avatar reloads even for the same path. */
    val refreshCount = mutableIntStateOf(0)

    /** The uid whose avatar the compiled-form content (UserComposeContent kind 0) shows: the signed-in user. */
    @JvmField
    val textState = mutableStateOf(com.cyrovio.base.config.AppConfig.getUid())

    /** The compiled-form content's reload key: [refreshCount]. */
    @JvmField
    val intState = refreshCount

    lateinit var cameraGalleryLauncher: ActivityResultLauncher<android.content.Intent>

    /** Opens the crop screen on a picked picture; the cropped file becomes the new avatar. */
    lateinit var cropLauncher: ActivityResultLauncher<android.content.Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate, before the activity starts, as the result API requires; showMenu
        // depends on this lateinit field being set here.
        cameraGalleryLauncher = registerForActivityResult(v0_2(4)) { result ->
            val picture = result?.data?.data
            if (result?.resultCode == RESULT_OK && picture != null) {
                // A cancel leaves the shown image unchanged; a picked picture's uri is shown.
                imageSource.intValue = 1
                imageBase64.value = picture.toString()
            }
        }

        cropLauncher = registerForActivityResult(v0_2(4)) { result ->
            // The crop screen hands back the path of the cropped file.
            val path = result?.data?.getStringExtra("path")
            if (result?.resultCode == RESULT_OK && !path.isNullOrEmpty()) {
                val picture = android.net.Uri.fromFile(java.io.File(path))
                imageSource.intValue = 1
                imageBase64.value = picture.toString()
                uploadMyAvatar(this, picture)
            }
        }

        setL8Content {
            MyHeadPortraitScreen(
                imageSource = imageSource.intValue,
                imageBase64 = imageBase64.value,
                onBack = ::finish,
                onMenu = ::showMenu
            )
        }
    }

    // Bottom sheet with "change avatar" and "save picture".
    fun showMenu() {
        val items = listOf(
            // The camera (and storage) permission first, then the app's picker and the crop screen.
            BottomSheetItem("\u66f4\u6362\u5934\u50cf", 0, CameraPermissionClick(this)),
            BottomSheetItem("\u4fdd\u5b58\u56fe\u7247", 0) {
                saveAvatarImage(this@MyHeadPortraitComposeActivity)
            }
        )
        BottomSheetDialogs.show(this, "\u5934\u50cf", items)
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume, including returns from the picker; nothing in this class clears it.
        AppContextHolder.instance.flagMyHeadPortraitActiveSwap = true
    }
}
