package menu

import android.app.Activity
import android.content.Context

/**
 * A request to open a user's detail page ("show_user_detail_activity"): whose page, and from where;
 * from a group's read-members list also the group ([groupNo]) and the activity it is opened from.
 */
class UserDetailMenu {
    var uid: String? = null
    var context: Context? = null
    var groupNo: String? = null

    /** The activity the page is opened from; it is the request's context. */
    var activity: Activity?
        get() = context as? Activity
        set(value) {
            context = value
        }
}
