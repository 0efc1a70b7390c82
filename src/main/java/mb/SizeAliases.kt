package mb

// Other names of the app's size holders (design.Dimens, dimens.FontSizes, dimens.Corners,
// dimens.IconSizes, dimens.AvatarSizes, dimens.Borders). Names Java reads are objects that
// delegate to the holder and carry its values as static fields.

typealias AppCorners = dimens.Corners

typealias AppElevation = dimens.Borders

typealias AppIconSizes = dimens.IconSizes

typealias AppShapes = dimens.Corners

typealias AppSizes = design.Dimens

typealias AppSpacing = design.Dimens

typealias AppStrokes = dimens.Borders

typealias AppTextSizes = dimens.FontSizes

typealias Dimens = design.Dimens

typealias FontSizes = dimens.FontSizes

typealias IconSizes = dimens.IconSizes
