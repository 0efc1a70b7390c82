package menu

import android.content.Context

/** A request to open a user's detail page ("show_user_detail_activity"): whose page, and from where. */
class UserDetailMenu {
    var uid: String? = null
    var context: Context? = null
}
