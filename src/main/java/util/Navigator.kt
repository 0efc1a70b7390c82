package util

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.cyrovio.uikit.search.SearchUserComposeActivity

/** Opens screens by the names the add-friend entries use. */
object Navigator {
    /** The search-user page; a non-empty key is searched at once. */
    @JvmStatic
    fun startSearchUserActivity(context: Context, key: String?) {
        val intent = Intent(context, SearchUserComposeActivity::class.java)
        if (!key.isNullOrEmpty()) intent.putExtra("searchKey", key)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
