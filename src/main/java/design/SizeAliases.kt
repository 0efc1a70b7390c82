package design

// Other names of the app's size holders (design.Dimens, dimens.FontSizes, dimens.Corners,
// dimens.IconSizes, dimens.AvatarSizes, dimens.Borders). Names Java reads are objects that
// delegate to the holder and carry its values as static fields.

object AppColors : dimens.FontSizeFields(), dimens.FontSizeTokens by dimens.FontSizes

typealias AppElevation = dimens.Borders

typealias AppFontSizes = dimens.FontSizes

typealias AppShapes = dimens.Corners

typealias AppSizes = design.Dimens

typealias AppSpacing = design.Dimens

typealias AvatarSize = dimens.AvatarSizes

typealias AvatarSizes = dimens.AvatarSizes

typealias CornerRadius = dimens.Corners

typealias FontSizes = dimens.FontSizes

typealias IconSizes = dimens.IconSizes

typealias QrScannerDefaults = design.Dimens

typealias Spacing = design.Dimens
