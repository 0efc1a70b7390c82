@file:JvmName("AddedIcon")

package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.ui.graphics.vector.ImageVector

/** The mark shown beside a user who is already a friend. */
fun addedIcon(): ImageVector = Icons.Filled.Done
