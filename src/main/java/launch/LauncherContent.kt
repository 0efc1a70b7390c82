package launch

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The group detail's invite row, as a composable body (composer, changed): a tap opens the contact picker for
 * the group [groupNo] through [launcher], whose result the group screen reads.
 */
class LauncherContent(
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val context: Context,
    private val groupNo: String?,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            Row(
                Modifier.fillMaxWidth().clickable { launcher.launch(pickerIntent()) }.padding(horizontal = 16.dp, vertical = 14.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text("邀请成员", Modifier.weight(1f), fontSize = 15.sp)
                Text("›", fontSize = 18.sp, color = Color(0xFFBBBBBB))
            }
        }
        (body as (Composer, Int) -> Unit)(composer, 1)
    }

    /** The contact picker for adding members to the group (type 1, as the group detail opens it). */
    private fun pickerIntent(): Intent = Intent().setClassName(context, "com.cyrovio.uikit.contacts.ChooseContactsActivity")
        .putExtra("groupId", groupNo)
        .putExtra("isIncludeUids", false)
        .putExtra("type", 1)
}
