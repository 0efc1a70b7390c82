package theme

// Other names of the app's size holders (design.Dimens, dimens.FontSizes, dimens.Corners,
// dimens.IconSizes, dimens.AvatarSizes, dimens.Borders). Names Java reads are objects that
// delegate to the holder and carry its values as static fields.

/** Used both as the palette type and for text sizes (the palette's companion carries them). */
typealias AppColors = app.theme.ThemeColors

typealias AppElevation = dimens.Borders

typealias AppShapes = dimens.Corners

object AppSizes : design.DimensValues(), design.DimensTokens by design.Dimens

typealias AppSpacing = design.Dimens

typealias Borders = dimens.Borders

typealias Corners = dimens.Corners

object Dimens : design.DimensValues(), design.DimensTokens by design.Dimens

typealias Dividers = dimens.Borders

typealias FontSizes = dimens.FontSizes

typealias Sizes = design.Dimens

typealias TextSizes = dimens.FontSizes
