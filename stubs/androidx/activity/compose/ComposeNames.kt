// Stands in for androidx.activity.compose names under their shrunk names: j_2 = the launcher that
// rememberLauncherForActivityResult returns for androidx.fragment.app.v0_2 (started with an Intent,
// answered with an ActivityResult).
package androidx.activity.compose

import androidx.activity.result.ActivityResult

typealias j_2 = ManagedActivityResultLauncher<Any?, ActivityResult>
