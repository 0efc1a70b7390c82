package tokens

// Other names of the app's size holders (design.Dimens, dimens.FontSizes, dimens.Corners,
// dimens.IconSizes, dimens.AvatarSizes, dimens.Borders). Names Java reads are objects that
// delegate to the holder and carry its values as static fields.

typealias AppColors = dimens.FontSizes

typealias AppSizes = design.Dimens

typealias Borders = dimens.Borders

typealias Corners = dimens.Corners

typealias Dimens = design.Dimens

typealias FontSizes = dimens.FontSizes

typealias Radii = dimens.Corners

typealias Spacing = design.Dimens

typealias Strokes = dimens.Borders

typealias TextSizes = dimens.FontSizes
