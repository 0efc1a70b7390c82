/*
 * Runs on a list of device contacts given as phone-to-name pairs and syncs them with the mail list
 * API, writing results into the compose activity's state. Pairs whose phone is not already in the
 * stored mail list are saved locally and uploaded with a kind 1 callback, which fetches after a
 * successful upload. If no pair is new, it fetches straight away with a kind 2 callback that
 * targets the activity.
 */
package com.cyrovio.uikit.search

import android.view.Gravity
import android.widget.Toast
import appcontext.AppContextHolder
import com.cyrovio.uikit.enity.MailListEntity
import network.MailListApi
import storage.InfoIconHolder
import app.chat.util.UiUtils2

class ContactImportTask(
    private val inputContacts: ArrayList<SearchPair>,
    private val activity: MailListComposeActivity
) : Runnable {
    override fun run() {
        // Empty input ends the flow here: hasPermission is set false, as the callback does on
        // every result, and no API call is made.
        if (UiUtils2.isNullOrEmpty(inputContacts)) {
            activity.hasPermission.value = false
            val toast = Toast.makeText(AppContextHolder.getAppContext(), "\u624b\u673a\u65e0\u8054\u7cfb\u4eba", Toast.LENGTH_SHORT)
            toast.setGravity(Gravity.TOP, 0, 400)
            toast.show()
            return
        }

        val mailLists = InfoIconHolder.getMailList()
        val list = ArrayList<MailListEntity>()
        // only contacts whose phone is not stored yet are uploaded
        for (pair in inputContacts) {
            // Linear scan of stored entries for each contact, so cost grows as contacts times
            // stored entries; phones must match exactly as strings.
            var exists = false
            if (mailLists.isNotEmpty()) {
                for (mailList in mailLists) {
                    if (mailList.phone == pair.key) {
                        exists = true
                        break
                    }
                }
            }
            if (!exists) {
                val entity = MailListEntity()
                entity.name = pair.value
                entity.phone = pair.key
                entity.zone = ""
                list.add(entity)
            }
        }
        // Saving before the upload means a failed upload still leaves these entries stored, so a
        // rerun treats them as existing.
        if (UiUtils2.isNotEmpty(list)) {
            InfoIconHolder.saveMailList(list)
            MailListApi.instance.uploadMailList(list, MailListCallback(activity, 1))
        } else {
            MailListApi.instance.fetchMailList(MailListCallback(activity, 2))
        }
    }
}
