/*
 * Builds a bare activity and asks ConstantsHolder.lock for every "tab_menus" entry with it. Each
 * PopupMenuItem is clicked, and its label is mapped to the activity class the click started.
 * Entries of any other type are dropped by filterIsInstance.
 */
package com.cyrovio.uikit.fragment

import androidx.activity.ComponentActivity
import app.sort.ConstantsHolder
import com.cyrovio.base.entity.PopupMenuItem
import com.cyrovio.scan.WKScanActivity
import com.cyrovio.uikit.contacts.ChooseContactsActivity
import com.cyrovio.uikit.search.AddFriendsComposeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The chats tab's "+" menu: the "tab_menus" entries that the application registers as it starts
 * (the header lists them as they come) open the group picker, add-friend and scan screens.
 */
@RunWith(RobolectricTestRunner::class)
class ChatsTabMenuTest {
    @Test
    fun theHeaderEntriesOpenTheGroupPickerAddFriendAndScan() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // The map is keyed by label, so two entries with the same text would keep only the last.
        val opened = ConstantsHolder.lock.invokeAll(activity, "tab_menus").filterIsInstance<PopupMenuItem>().associate { item ->
            item.iClick.onClick()
            // Lets any start posted to the looper happen before the started intent is read.
            ShadowLooper.idleMainLooper()
            // The activity's record of started intents is checked first, then the application's,
            // since an entry may start its screen through either.
            item.text.toString() to (shadowOf(activity).nextStartedActivity ?: app.nextStartedActivity)?.component?.className
        }
        // The labels read "start group chat", "add friends" and "scan".
        assertEquals(
            mapOf(
                "发起群聊" to ChooseContactsActivity::class.java.name,
                "添加朋友" to AddFriendsComposeActivity::class.java.name,
                "扫一扫" to WKScanActivity::class.java.name,
            ),
            opened,
        )
    }
}
