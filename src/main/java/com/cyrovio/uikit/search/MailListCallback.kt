/*
 * Receives mail list API results and writes them into a MailListComposeActivity's Compose state,
 * or into a bare MutableState of Boolean. notifyError handles every reply code, and kind 1 chains
 * a fetch after a successful upload. onContactsResult merges server contacts with stored ones by
 * phone, persists the server list and publishes a grouped, sorted list to mailList.
 */
package com.cyrovio.uikit.search

import android.view.Gravity
import android.widget.Toast
import androidx.compose.runtime.MutableState as d1_2
import app.net.api.ErrorCallback
import appcontext.AppContextHolder
import com.cyrovio.droid.R
import com.cyrovio.uikit.enity.MailListEntity
import network.MailListApi
import storage.InfoIconHolder
import app.chat.util.PinyinHelper
import app.chat.util.UiUtils2

// kind 0: apply result toast, 1: contact upload result, other: sets a boolean state on success
class MailListCallback(private val target: Any, private val kind: Int) : ErrorCallback {
    /**
     * A null entities list counts as empty, so on code 200 the published list is just the stored
     * entries, sorted.
     */
    fun onContactsResult(code: Int, msg: String?, entities: List<MailListEntity>?) {
        val activity = target as MailListComposeActivity
        // Set before the code check so both failure and success leave it false.
        activity.hasPermission.value = false
        if (code != 200) {
            val toast = Toast.makeText(AppContextHolder.getAppContext(), msg, Toast.LENGTH_SHORT)
            toast.setGravity(Gravity.TOP, 0, 400)
            toast.show()
            return
        }
        val newContacts: List<MailListEntity> = entities ?: emptyList()
        val oldMailLists = InfoIconHolder.getMailList()
        val list: MutableList<MailListEntity> = ArrayList(newContacts)
        // keep stored entries the server result does not contain
        for (oldItem in oldMailLists) {
            var exists = false
            if (newContacts.isNotEmpty()) {
                for (newItem in newContacts) {
                    if (newItem.phone == oldItem.phone) {
                        exists = true
                        break
                    }
                }
            }
            if (!exists) {
                list.add(oldItem)
            }
        }
        // Only the server list is saved, not the merged one, and an empty result leaves the stored
        // list as it was.
        if (UiUtils2.isNotEmpty(newContacts)) {
            InfoIconHolder.saveMailList(newContacts)
        }
        val sorted = sortData(list)
        activity.mailList.value = sorted
    }

    /**
     * Despite its name this is called for successes too; each branch tests for code 200 itself.
     */
    override fun notifyError(code: Int, msg: String) {
        when (kind) {
            0 -> {
                val context = target as MailListComposeActivity
                val message = if (code == 200) context.getString(R.string.applyed) else msg
                val toast = Toast.makeText(AppContextHolder.getAppContext(), message, Toast.LENGTH_SHORT)
                toast.setGravity(Gravity.TOP, 0, 400)
                toast.show()
            }
            1 -> {
                val activity = target as MailListComposeActivity
                if (code == 200) {
                    // Upload succeeded, so reload from the server with a new kind 2 callback aimed
                    // at the activity.
                    MailListApi.instance.fetchMailList(MailListCallback(activity, 2))
                } else {
                    activity.hasPermission.value = false
                    val toast = Toast.makeText(AppContextHolder.getAppContext(), msg, Toast.LENGTH_SHORT)
                    toast.setGravity(Gravity.TOP, 0, 400)
                    toast.show()
                }
            }
            else -> {
                // When a kind 2 callback targets the activity instead of a state, this as? cast
                // gives null and nothing happens; any code other than 200 also leaves the state
                // unchanged.
                val ready = target as? d1_2<Boolean> ?: return
                if (code == 200) {
                    ready.value = true
                }
            }
        }
    }

    // Sorts by pinyin initial, then groups as symbols, digits, letters and registered users.
    private fun sortData(list: MutableList<MailListEntity>): List<MailListEntity> {
        if (UiUtils2.isNullOrEmpty(list)) {
            return emptyList()
        }
        for (item in list) {
            // A name starting with a digit keeps '#', so "123abc" gets '#' and falls into the
            // symbols group, not numbers.
            var initial = "#"
            val name = item.name
            if (!name.isNullOrEmpty()) {
                val firstChar = name.substring(0, 1)[0]
                if (!Character.isDigit(firstChar)) {
                    // initialize runs again before every lookup, once for each name that is not
                    // digit-first.
                    PinyinHelper.initialize()
                    initial = PinyinHelper.getPinyin(name)
                }
            }
            item.pying = initial
        }
        // Bubble sort on pying: each pass carries the largest remaining key to the end, which is
        // quadratic in list size.
        for (i in 0 until list.size - 1) {
            for (j in 0 until list.size - 1 - i) {
                val leftInitial = list[j].pying
                val rightInitial = list[j + 1].pying
                val compareLength = minOf(leftInitial.length, rightInitial.length)
                var k = 0
                // Skips the equal prefix and stops at the first differing character. "b" then "a"
                // stops at k 0 and swaps, while "ab" then "a" ends with k equal to compareLength 1
                // and is not swapped.
                while (k < compareLength && leftInitial[k] <= rightInitial[k]) {
                    if (leftInitial[k] < rightInitial[k]) {
                        break
                    }
                    k++
                }
                if (k < compareLength && leftInitial[k] > rightInitial[k]) {
                    val temp = list[j]
                    list[j] = list[j + 1]
                    list[j + 1] = temp
                }
            }
        }
        val existingUsers = ArrayList<MailListEntity>()
        val letters = ArrayList<MailListEntity>()
        val numbers = ArrayList<MailListEntity>()
        val symbols = ArrayList<MailListEntity>()
        for (item in list) {
            when {
                // A non-empty uid outranks the initial, so registered users go last whatever their
                // name; each group keeps the sorted order.
                !item.uid.isNullOrEmpty() -> existingUsers.add(item)
                Character.isLetter(item.pying.substring(0, 1)[0]) -> letters.add(item)
                Character.isDigit(item.pying.substring(0, 1)[0]) -> numbers.add(item)
                else -> symbols.add(item)
            }
        }
        return symbols + numbers + letters + existingUsers
    }
}
