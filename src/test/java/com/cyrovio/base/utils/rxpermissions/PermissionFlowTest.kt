/*
 * Drives the camera permission chain twice in one activity. The first time, the retained fragment
 * is found by tag and handed a denial, which must reach the listener and show the rationale
 * dialog. The second time, the permission is granted to the app first and the same chain is built
 * again. The listener appends each result in order, so answers records both asks.
 */
package com.cyrovio.base.utils.rxpermissions

import android.Manifest
import android.app.AlertDialog
import android.app.Application
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.chat.util.PermissionResultListener
import app.chat.util.PermissionSubscriber
import app.jobs.PermissionTransformer
import com.xiaomi.push.g3_2
import io.reactivex.rxjava3.core.Observable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import permission.PermissionRequester

/**
 * The permission chain the screens build (the group avatar's, for one): the retained fragment asks,
 * a refusal reaches the screen and shows why the app needs it with the way to the settings, and a
 * permission already held is answered at once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PermissionFlowTest {
    /**
     * Results in call order. dismissed counts the closings of the rationale dialog.
     */
    private val answers = mutableListOf<Boolean>()
    private var dismissed = 0
    private val listener = object : PermissionResultListener {
        override fun onPermissionResult(granted: Boolean) {
            answers += granted
        }

        override fun onDismiss() {
            dismissed++
        }
    }

    private fun ask(activity: FragmentActivity) {
        val requester = PermissionRequester()
        // The fragment provider must be set before the chain is composed, since the transformer
        // requests through this requester.
        requester.fragmentProvider = g3_2(requester, activity.supportFragmentManager)
        Observable.just(PermissionRequester.TRIGGER)
            .compose(PermissionTransformer(requester, arrayOf(Manifest.permission.CAMERA), 12))
            .subscribe(PermissionSubscriber(activity, "需要相机权限", listener))
        // Idling runs the fragment transaction and the request posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun refusedThenGranted() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ask(activity)
        val fragment = activity.supportFragmentManager.findFragmentByTag("RxPermissions") as RxPermissionsFragment
        // The refusal is handed to the fragment directly, as the reply to its request.
        fragment.onRequestPermissionsResult(42, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_DENIED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(false), answers)
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals("需要相机权限", shadowOf(dialog).message)
        // The negative button closes the rationale dialog, and the listener's onDismiss is called
        // once.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, dismissed)

        // With the permission held, the second ask appends true once the looper idles, and no
        // refusal is involved.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        ask(activity)
        assertEquals(listOf(false, true), answers)
    }
}
