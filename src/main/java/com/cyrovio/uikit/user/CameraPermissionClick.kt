/*
 * Bottom-sheet action that requests camera access, plus storage access on older Android versions.
 * It clears AppContextHolder's lockEnabled flag and builds a description string naming the app. It
 * then runs the request as an Rx chain: the trigger value passes through PermissionTransformer
 * with the requested permissions, and PermissionObserver receives the description and the r1
 * callback for the outcome.
 */
package com.cyrovio.uikit.user

import android.Manifest
import android.os.Build
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.r1
import app.AppContextHolder
import com.cyrovio.base.entity.BottomSheetItem
import com.cyrovio.droid.R
import com.xiaomi.push.g3_2
import io.reactivex.rxjava3.core.Observable
import permission.PermissionRequester
import app.jobs.PermissionTransformer
import util.PermissionObserver

class CameraPermissionClick(private val activity: MyHeadPortraitComposeActivity) :
    BottomSheetItem.IBottomSheetClick {

    override fun onClick() {
        AppContextHolder.instance.lockEnabled = false
        // file_permissions_des is a format string whose placeholder receives the app name.
        val des = String.format(
            activity.getString(R.string.file_permissions_des),
            activity.getString(R.string.app_name)
        )

        // From Android 13 (API 33, TIRAMISU) only CAMERA is requested; earlier versions add both
        // external-storage permissions, three in all.
        val permissions: Array<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.CAMERA)
        } else {
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }

        val onGranted = r1(activity, 24)
        // The transformer gets its own copy of the array, so later writes to permissions do not
        // reach it.
        val requested = permissions.copyOf()
        val requester = PermissionRequester()
        val fragmentManager: FragmentManager = activity.supportFragmentManager
        // fragmentLazy is assigned before subscribe, which is the call that starts the chain
        // below.
        requester.fragmentLazy = g3_2(requester, fragmentManager)
        Observable.just(PermissionRequester.trigger)
            .compose(PermissionTransformer(requester, requested, 12))
            .subscribe(PermissionObserver(activity, des, onGranted))
    }
}
