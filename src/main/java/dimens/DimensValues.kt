package dimens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import design.Dimens

/** Single spacing values read by name. */
val SpacingSmall: Dp get() = Dimens.small

val SheetBottomSpacing: Dp get() = Dimens.bottomSpacing

val RowMinHeight: Dp get() = 48.dp
