package endpoint

import android.content.Context
import android.view.ViewGroup
import java.lang.ref.WeakReference

/**
 * What a user's detail view asks the "wk_user_detail_view" endpoints for: the host's context, the
 * user (uid, shown name) and the container their views go in.
 */
class UserDetailParams {
    @JvmField var context: WeakReference<Context>? = null
    @JvmField var title: String? = null
    @JvmField var uid: String? = null
    @JvmField var parent: ViewGroup? = null
}
