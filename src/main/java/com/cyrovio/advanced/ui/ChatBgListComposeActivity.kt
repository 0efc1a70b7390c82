/*
 * Hosts the chat background picker for the one channel named in the intent extras. It gives the
 * screen two callbacks: one closes the activity and the other runs pickGallery. pickGallery
 * requests camera access and either media or storage access, depending on the Android version. It
 * sends the result through an Rx chain to a subscriber that also receives a description text.
 */
package com.cyrovio.advanced.ui

import android.os.Build
import android.os.Bundle
import androidx.lifecycle.r1
import com.cyrovio.base.base.L8ComposeActivity
import com.cyrovio.droid.R
import com.xiaomi.push.g3_2
import io.reactivex.rxjava3.core.Observable
import app.jobs.PermissionTransformer
import permissions.PermissionRequester
import app.chat.util.PermissionSubscriber

/**
 * 描述：背景列表
 */
class ChatBgListComposeActivity:L8ComposeActivity() {

    /**
     * These are plain fields set from the intent in onCreate before the screen is composed, so
     * reading them earlier gives the defaults.
     */
    @JvmField
    var channelID:String = ""
    @JvmField
    var channelType:Byte = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        channelID = intent.getStringExtra("channelID")?:""
        // Defaults to 0 when the intent carries no channelType.
        channelType = intent.getByteExtra("channelType",0)

        setL8Content {
            ChatBgScreen(
                channelID,
                channelType,
                PickGalleryAction(this@ChatBgListComposeActivity),
                FinishChatBgAction(this@ChatBgListComposeActivity)
            )
        }
    }

    fun pickGallery() {
        // Android 13 and later ask for the media permissions instead of storage
        val permissions = if (Build.VERSION.SDK_INT >= 33) {
            arrayOf(
                "android.permission.CAMERA", "android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO"
            )
        } else {
            arrayOf(
                "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE"
            )
        }
        // The description text takes the app name as its only format argument.
        val desc = String.format(getString(R.string.file_permissions_des), getString(R.string.app_name))
        val onGranted = r1(this, 19)
        val requestedPermissions = permissions.copyOf()
        val requester = PermissionRequester()
        // This is set before the chain is subscribed, so the requester already has the fragment
        // manager when the chain runs.
        requester.lazyFragment = g3_2(requester, supportFragmentManager)
        // A single trigger value starts the chain, and the subscriber then receives the permission
        // outcome.
        Observable.just(PermissionRequester.TRIGGER)
            .compose(PermissionTransformer(requester, requestedPermissions, 12))
            .subscribe(PermissionSubscriber(this, desc, onGranted))
    }
}
