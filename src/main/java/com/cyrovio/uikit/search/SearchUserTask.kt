/*
 * Runs one of four search-related actions picked by taskId: open the user search screen with no
 * key, open the QR screen, open the mail list screen, or import the phone book. The import reads
 * each phone row's number and display name from the contacts provider into SearchPair entries. It
 * then hands the filled list to ContactImportTask on the main thread.
 */
package com.cyrovio.uikit.search

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import com.cyrovio.uikit.user.UserLauncher
import util.Navigator
import util.ThreadUtils

class SearchUserTask(val context: Context, val taskId: Int) : () -> Unit {
    override fun invoke() {
        if (taskId == 0) Navigator.startSearchUserActivity(
            context,
            null
        ) else if (taskId == 1) UserLauncher.startUserQrActivity(context)
        else when (taskId) {
            2 -> context.startActivity(
                Intent(
                    context,
                    MailListComposeActivity::class.java
                )
            )

            else -> {
                // Any taskId other than 0, 1 or 2 needs the context to be a
                // MailListComposeActivity, or this cast throws.
                val activity = context as MailListComposeActivity
                val list = ArrayList<SearchPair>()
                queryPhoneBookInfo(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, list)
                // If the query returns no cursor, the list stays empty but the import task is
                // still posted.
                ThreadUtils.runOnMainThread(ContactImportTask(list, activity))
            }
        }
    }

    private fun queryPhoneBookInfo(contentUri: Uri, arrayList: ArrayList<SearchPair>) {
        fun pair(key: String?, value: String?): SearchPair {
            val searchPair = SearchPair()
            value?.takeIf { nonEmpty -> nonEmpty.isNotEmpty() }?.let { searchPair.value = it.replace(" ", "") }
            // Numbers lose their spaces and a leading "+" becomes "00"
            key?.takeIf { nonEmpty -> nonEmpty.isNotEmpty() }
                ?.let { searchPair.key = it.replace(" ", "").replace("+", "00") }
            // For example, number "+1 555 0100" with name "Ann Lee" gives key "0015550100" and
            // value "AnnLee". A null or empty field leaves that property unset.
            return searchPair
        }
        // use closes the cursor after the last row, or if reading a row throws.
        context.contentResolver.query(
            contentUri,
            arrayOf(
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.Contacts.DISPLAY_NAME
            ),
            null,
            null,
            null
        )?.use { cursorData ->
            while (cursorData.moveToNext()) {
                arrayList.add(
                    pair(
                        cursorData.getString(cursorData.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)),
                        cursorData.getString(cursorData.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))
                    )
                )
            }
        }
    }

}
