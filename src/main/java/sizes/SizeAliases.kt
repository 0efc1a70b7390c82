package sizes

// Other names of the app's size holders (design.Dimens, dimens.FontSizes, dimens.Corners,
// dimens.IconSizes, dimens.AvatarSizes, dimens.Borders). Names Java reads are objects that
// delegate to the holder and carry its values as static fields.

object AppSizes : design.DimensValues(), design.DimensTokens by design.Dimens

object Dimens : design.DimensValues(), design.DimensTokens by design.Dimens
