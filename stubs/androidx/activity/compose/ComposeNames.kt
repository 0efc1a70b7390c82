// Stands in for androidx.activity.compose names under their shrunk names: j_2 = the launcher that
// rememberLauncherForActivityResult returns (started with an Intent, answered with an ActivityResult).
package androidx.activity.compose

import android.content.Intent
import androidx.activity.result.ActivityResult

typealias j_2 = ManagedActivityResultLauncher<Intent, ActivityResult>
