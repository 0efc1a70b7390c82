package style

// Other names of the app's size holders (design.Dimens, dimens.FontSizes, dimens.Corners,
// dimens.IconSizes, dimens.AvatarSizes, dimens.Borders). Names Java reads are objects that
// delegate to the holder and carry its values as static fields.

object AppColors : dimens.FontSizeFields(), dimens.FontSizeTokens by dimens.FontSizes

typealias AppElevation = dimens.Borders

typealias AppShapes = dimens.Corners

object AppSizes : design.DimensValues(), design.DimensTokens by design.Dimens

typealias AppSpacing = design.Dimens

object AppStyles : dimens.FontSizeFields(), dimens.FontSizeTokens by dimens.FontSizes

object Dimens : design.DimensValues(), design.DimensTokens by design.Dimens {
    @get:JvmName("getPaddingMediumCap")
    val PaddingMedium: androidx.compose.ui.unit.Dp get() = design.Dimens.PaddingMedium

    @get:JvmName("getPaddingSmallCap")
    val PaddingSmall: androidx.compose.ui.unit.Dp get() = design.Dimens.PaddingSmall
}

typealias FontSizes = dimens.FontSizes

object Sizes : design.DimensValues(), design.DimensTokens by design.Dimens

typealias TextSizes = dimens.FontSizes
