/*
 * Contact-list screen. The initializer creates two states with c_2.N under a structural equality
 * policy: hasPermission starting true and mailList starting empty. onCreate first sets
 * SearchActivityContent in mode 1 as the content. It then starts a READ_CONTACTS request through
 * an RxJava chain whose subscriber gets this activity, a formatted explanation and a callback.
 */
package com.cyrovio.uikit.search

import android.os.Bundle
import androidx.compose.runtime.MutableState as ParcelableSnapshotMutableState
import androidx.compose.runtime.t0_2
import com.cyrovio.base.base.L8ComposeActivity
import com.cyrovio.droid.R
import com.cyrovio.uikit.enity.MailListEntity
import com.xiaomi.push.g3_2
import app.jobs.PermissionTransformer
import io.reactivex.rxjava3.core.Observable
import app.chat.util.PermissionSubscriber
import pb.PermissionRequester

class MailListComposeActivity : L8ComposeActivity() {
    @JvmField
    val hasPermission: ParcelableSnapshotMutableState<Boolean>

    @JvmField
    val mailList: ParcelableSnapshotMutableState<List<MailListEntity>>

    init {
        val policy = androidx.compose.runtime.structuralEqualityPolicy<Any?>()
        hasPermission = androidx.compose.runtime.c_2.N(true, policy)
        mailList = androidx.compose.runtime.c_2.N(emptyList(), policy)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val content = SearchActivityContent(this, 1)
        // Mended: the content lambda is in compiled form, so it is run with the content's composer.
        setL8Content { androidx.compose.runtime.internal.a_2(1324522583, content, true).invoke(androidx.compose.runtime.currentComposer, 0) }
        val permissionDescription = getString(R.string.contact_permissions_des)
        // The app name is substituted into the contact_permissions_des format string as its only
        // argument.
        val message = String.format(permissionDescription, *arrayOf<Any?>(getString(R.string.app_name)))
        val permissionCallback = androidx.profileinstaller.c_2(this, 25)
        val permissions = arrayOf("android.permission.READ_CONTACTS")
        run {
            val requester = PermissionRequester()
            val fragmentManager = supportFragmentManager
            // The requester gets its fragment provider, built from the support fragment manager,
            // before the chain is built. This same requester is then passed to
            // PermissionTransformer.
            requester.fragmentProvider = g3_2(requester, fragmentManager)
            Observable.just(PermissionRequester.trigger)
                .compose(PermissionTransformer(requester, permissions, 12))
                .subscribe(PermissionSubscriber(this, message, permissionCallback))
        }
    }
}
