/*
 * A typealias is the same type under another name and exists only in Kotlin source. AppSizes,
 * AppSpacing, Dimens and TextSizes are separate objects instead: each forwards every member of its
 * token interface to the holder through Kotlin's by-delegation, so they always give the holder's
 * current values.
 */
package dimens

// Other names of the app's size holders (design.Dimens, dimens.FontSizes, dimens.Corners,
// dimens.IconSizes, dimens.AvatarSizes, dimens.Borders). Names Java reads are objects that
// delegate to the holder and carry its values as static fields.

typealias AppColors = dimens.FontSizes

/**
 * AppElevation, BorderWidths, DividerSizes, DividerThickness, Dividers, Strokes and Thickness all
 * name dimens.Borders.
 */
typealias AppElevation = dimens.Borders

typealias AppFontSize = dimens.FontSizes

typealias AppShapes = dimens.Corners

object AppSizes : design.DimensValues(), design.DimensTokens by design.Dimens

/**
 * The getters below are renamed for the JVM as getIconSizeCap, getLargeCap and so on, so Java must
 * call them by those names.
 */
object AppSpacing : design.DimensValues(), design.DimensTokens by design.Dimens {
    @get:JvmName("getIconSizeCap")
    val IconSize: androidx.compose.ui.unit.Dp get() = design.Dimens.IconSize

    @get:JvmName("getLargeCap")
    val Large: androidx.compose.ui.unit.Dp get() = design.Dimens.Large

    @get:JvmName("getMediumCap")
    val Medium: androidx.compose.ui.unit.Dp get() = design.Dimens.Medium

    @get:JvmName("getSmallCap")
    val Small: androidx.compose.ui.unit.Dp get() = design.Dimens.Small

    @get:JvmName("getXSmallCap")
    val XSmall: androidx.compose.ui.unit.Dp get() = design.Dimens.XSmall
}

typealias AppStyle = dimens.Corners

typealias AvatarSize = dimens.AvatarSizes

typealias BorderWidths = dimens.Borders

typealias CornerRadius = dimens.Corners

object Dimens : design.DimensValues(), design.DimensTokens by design.Dimens

typealias DividerSizes = dimens.Borders

typealias DividerThickness = dimens.Borders

typealias Dividers = dimens.Borders

typealias FontSize = dimens.FontSizes

typealias IconSize = dimens.IconSizes

typealias Radius = dimens.Corners

typealias Sizes = design.Dimens

typealias Spacing = design.Dimens

typealias Strokes = dimens.Borders

/**
 * TextSizes has only the FontSizeTokens members, so Body, Button and Title from FontSizes cannot
 * be read through it.
 */
object TextSizes : dimens.FontSizeFields(), dimens.FontSizeTokens by dimens.FontSizes

typealias Thickness = dimens.Borders
