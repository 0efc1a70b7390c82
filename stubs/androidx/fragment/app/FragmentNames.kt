// Stands in for androidx.fragment.app names under their shrunk names: f0_2 = FragmentActivity,
// v0_2(id) = the activity-result contracts the shrinker merged into one class picked by id, c_2 = a
// fragment transition's completion step.
package androidx.fragment.app

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

typealias f0_2 = FragmentActivity

/**
 * Both ids the app builds (3 and 4) start an activity with an Intent and answer with its
 * ActivityResult, as ActivityResultContracts.StartActivityForResult does.
 */
class v0_2(val id: Int) : ActivityResultContract<Intent, ActivityResult>() {
    private val contract = ActivityResultContracts.StartActivityForResult()

    override fun createIntent(context: Context, input: Intent): Intent = contract.createIntent(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult = contract.parseResult(resultCode, intent)
}

/** The fragment transition's completion step (a private lambda of the library), run as a Runnable. */
typealias c_2 = Runnable
