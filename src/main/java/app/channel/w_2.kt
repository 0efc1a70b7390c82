package app.channel

import android.app.Activity

/**
 * A screen that hands a scanned code on without being the scan screen: the result or web page is
 * opened from [d], which stays open.
 */
class w_2(@JvmField val d: Activity)
