package content

import android.content.Context
import androidx.core.content.ContextCompat

object ColorResolver {
    /** The colour resource [id] in [context]'s theme. */
    @JvmStatic
    fun getColor(context: Context, id: Int): Int = ContextCompat.getColor(context, id)
}
