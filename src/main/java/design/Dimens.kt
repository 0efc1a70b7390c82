/*
 * Declares the app's spacing and size tokens and serves every one of them as Dp from the single
 * object Dimens. DimensTokens names the tokens, and Dimens overrides each one with a getter that
 * reads the number under the same name on DimensValues and converts it with .dp on every read, so
 * no Dp value is stored. Seven capitalised extras sit on Dimens outside the interface. The
 * typealiases AppSizes, AppSpacing, Spacing and QrScannerDefaults resolve to Dimens, and
 * dimen.Dimens forwards DimensTokens to it, so all of these names return these getters' values.
 */
package design

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Every spacing and size token any screen reads, under the names the screens use. */
interface DimensTokens {
    /**
     * An implementer must supply every token listed here. Dimens overrides them all. Objects that
     * delegate the interface to Dimens, such as dimen.Dimens, gain a newly added token with no
     * change, while Dimens itself will not compile until it gets a matching getter.
     */
    val ChatBubbleMarginH: Dp
    val Form: Dp
    val IndicatorWidth: Dp
    /**
     * Capitalised names in this list, such as ChatBubbleMarginH, Form, IndicatorWidth,
     * PaddingExtraLarge and PaddingLarge, have no lower-case twin here, so their JVM getter names
     * clash with nothing.
     */
    val PaddingExtraLarge: Dp
    val PaddingLarge: Dp
    val actionBarVerticalPadding: Dp
    val actionIconSize: Dp
    val avatar: Dp
    val avatarSize: Dp
    val avatarSizeMedium: Dp
    val avatarSizeSmall: Dp
    val avatarSpacing: Dp
    val avatarTextGap: Dp
    val badge: Dp
    val blockGap: Dp
    val bottomOffset: Dp
    val bottomPadding: Dp
    val bottomSpacing: Dp
    val buttonHorizontal: Dp
    val buttonSpacing: Dp
    val cardPadding: Dp
    val cardPaddingVertical: Dp
    val cellPadding: Dp
    val checkboxSize: Dp
    val compact: Dp
    val contentGap: Dp
    val contentPadding: Dp
    val contentSpacing: Dp
    val contentTopPadding: Dp
    val controlSize: Dp
    val cornerRadius: Dp
    val dot: Dp
    val dotSize: Dp
    val edgePadding: Dp
    val emptyTop: Dp
    val extraLarge: Dp
    val extraSmall: Dp
    val fieldDividerHeight: Dp
    val fieldGap: Dp
    val fieldHorizontal: Dp
    val fieldPadding: Dp
    val groupMemberAvatarSize: Dp
    val headerBottomPadding: Dp
    val headerPadding: Dp
    val headerSize: Dp
    val hintPadding: Dp
    val horizontalPadding: Dp
    val horizontalSpacing: Dp
    val huge: Dp
    val icon: Dp
    val iconSize: Dp
    val iconTextGap: Dp
    val indexPadding: Dp
    val indexVerticalPadding: Dp
    val itemGap: Dp
    val itemHorizontalPadding: Dp
    val itemIconSize: Dp
    val itemPadding: Dp
    val itemPaddingHorizontal: Dp
    val itemSpacing: Dp
    val itemVertical: Dp
    val itemVerticalPadding: Dp
    val labelGap: Dp
    val labelPaddingHorizontal: Dp
    val labelPaddingVertical: Dp
    val large: Dp
    val largeGap: Dp
    val lg: Dp
    val lineGap: Dp
    val linkGap: Dp
    val listTop: Dp
    val listTopPadding: Dp
    val loadingSize: Dp
    val logoSize: Dp
    val md: Dp
    val medium: Dp
    val nameSpacing: Dp
    val normal: Dp
    val pad: Dp
    val padding: Dp
    val paddingHorizontal: Dp
    val paddingMedium: Dp
    val paddingRow: Dp
    val paddingSmall: Dp
    val paddingVertical: Dp
    val pageHorizontal: Dp
    val pagePadding: Dp
    val qrSpacing: Dp
    val radiusMd: Dp
    val regular: Dp
    val rowSpacing: Dp
    val rowVerticalPadding: Dp
    val s: Dp
    val screenPadding: Dp
    val section: Dp
    val sectionGap: Dp
    val sectionPadding: Dp
    val sectionSpacing: Dp
    val sheetHorizontalPadding: Dp
    val sm: Dp
    val small: Dp
    val smallPadding: Dp
    val smallSpacing: Dp
    val snug: Dp
    val spaceLg: Dp
    val spaceMd: Dp
    val spaceSm: Dp
    val spaceXs: Dp
    val spacerHeight: Dp
    val spacing: Dp
    val spacingLarge: Dp
    val spacingLg: Dp
    val spacingMd: Dp
    val spacingMedium: Dp
    val spacingSm: Dp
    val spacingSmall: Dp
    val spacingTiny: Dp
    val spacingXs: Dp
    val spacingXxs: Dp
    val standard: Dp
    val startPadding: Dp
    val textGap: Dp
    val textSpacing: Dp
    val tiny: Dp
    val tinyGap: Dp
    val titlePadding: Dp
    val titleSpacing: Dp
    val titleVerticalPadding: Dp
    val topPadding: Dp
    val topSpacing: Dp
    val vertical: Dp
    val verticalPad: Dp
    val verticalPadding: Dp
    val verticalSpacing: Dp
    val wideSpacing: Dp
    val x008: Dp
    val xLarge: Dp
    val xSmall: Dp
    val xl: Dp
    val xs: Dp
    val xxSmall: Dp
    val xxs: Dp
}

/**
 * The one spacing and size holder. The values live in [DimensValues]; the other holder names
 * (theme.Dimens, dimens.Spacing, mb.AppSpacing, ...) are this object.
 */
object Dimens : DimensValues(), DimensTokens {
    /**
     * Every override is a getter without a backing field: each read fetches
     * DimensValues.ChatBubbleMarginH again and wraps it with .dp. That turns a number n into
     * Dp(n.toFloat()), so a stored 12 gives 12.dp.
     */
    override val ChatBubbleMarginH: Dp get() = DimensValues.ChatBubbleMarginH.dp
    override val Form: Dp get() = DimensValues.Form.dp
    @get:JvmName("getIconSizeCap")
    val IconSize: Dp get() = DimensValues.IconSize.dp
    override val IndicatorWidth: Dp get() = DimensValues.IndicatorWidth.dp
    /**
     * The capitalised extras are members of Dimens only, not of DimensTokens. dimen.Dimens
     * forwards DimensTokens here, so it does not offer them, and code typed as DimensTokens cannot
     * reach them.
     */
    @get:JvmName("getLargeCap")
    val Large: Dp get() = DimensValues.Large.dp
    @get:JvmName("getMediumCap")
    val Medium: Dp get() = DimensValues.Medium.dp
    /**
     * This name is capitalised but declared in DimensTokens, so it is an override. No
     * paddingExtraLarge getter exists here, so no rename is needed.
     */
    override val PaddingExtraLarge: Dp get() = DimensValues.PaddingExtraLarge.dp
    override val PaddingLarge: Dp get() = DimensValues.PaddingLarge.dp
    @get:JvmName("getPaddingMediumCap")
    val PaddingMedium: Dp get() = DimensValues.PaddingMedium.dp
    @get:JvmName("getPaddingSmallCap")
    val PaddingSmall: Dp get() = DimensValues.PaddingSmall.dp
    @get:JvmName("getSmallCap")
    val Small: Dp get() = DimensValues.Small.dp
    @get:JvmName("getXSmallCap")
    val XSmall: Dp get() = DimensValues.XSmall.dp
    override val actionBarVerticalPadding: Dp get() = DimensValues.actionBarVerticalPadding.dp
    override val actionIconSize: Dp get() = DimensValues.actionIconSize.dp
    /**
     * avatar, avatarSize and the sized variants each come from a separate DimensValues entry.
     * dimens.AvatarSizes holds its own fixed values and does not read these.
     */
    override val avatar: Dp get() = DimensValues.avatar.dp
    override val avatarSize: Dp get() = DimensValues.avatarSize.dp
    override val avatarSizeMedium: Dp get() = DimensValues.avatarSizeMedium.dp
    override val avatarSizeSmall: Dp get() = DimensValues.avatarSizeSmall.dp
    override val avatarSpacing: Dp get() = DimensValues.avatarSpacing.dp
    override val avatarTextGap: Dp get() = DimensValues.avatarTextGap.dp
    override val badge: Dp get() = DimensValues.badge.dp
    override val blockGap: Dp get() = DimensValues.blockGap.dp
    override val bottomOffset: Dp get() = DimensValues.bottomOffset.dp
    override val bottomPadding: Dp get() = DimensValues.bottomPadding.dp
    /**
     * dimens.SheetBottomSpacing is a top-level getter over this one, so it follows
     * DimensValues.bottomSpacing.
     */
    override val bottomSpacing: Dp get() = DimensValues.bottomSpacing.dp
    override val buttonHorizontal: Dp get() = DimensValues.buttonHorizontal.dp
    override val buttonSpacing: Dp get() = DimensValues.buttonSpacing.dp
    override val cardPadding: Dp get() = DimensValues.cardPadding.dp
    override val cardPaddingVertical: Dp get() = DimensValues.cardPaddingVertical.dp
    override val cellPadding: Dp get() = DimensValues.cellPadding.dp
    override val checkboxSize: Dp get() = DimensValues.checkboxSize.dp
    override val compact: Dp get() = DimensValues.compact.dp
    override val contentGap: Dp get() = DimensValues.contentGap.dp
    override val contentPadding: Dp get() = DimensValues.contentPadding.dp
    override val contentSpacing: Dp get() = DimensValues.contentSpacing.dp
    override val contentTopPadding: Dp get() = DimensValues.contentTopPadding.dp
    override val controlSize: Dp get() = DimensValues.controlSize.dp
    override val cornerRadius: Dp get() = DimensValues.cornerRadius.dp
    override val dot: Dp get() = DimensValues.dot.dp
    override val dotSize: Dp get() = DimensValues.dotSize.dp
    override val edgePadding: Dp get() = DimensValues.edgePadding.dp
    override val emptyTop: Dp get() = DimensValues.emptyTop.dp
    override val extraLarge: Dp get() = DimensValues.extraLarge.dp
    override val extraSmall: Dp get() = DimensValues.extraSmall.dp
    override val fieldDividerHeight: Dp get() = DimensValues.fieldDividerHeight.dp
    override val fieldGap: Dp get() = DimensValues.fieldGap.dp
    override val fieldHorizontal: Dp get() = DimensValues.fieldHorizontal.dp
    override val fieldPadding: Dp get() = DimensValues.fieldPadding.dp
    override val groupMemberAvatarSize: Dp get() = DimensValues.groupMemberAvatarSize.dp
    override val headerBottomPadding: Dp get() = DimensValues.headerBottomPadding.dp
    override val headerPadding: Dp get() = DimensValues.headerPadding.dp
    override val headerSize: Dp get() = DimensValues.headerSize.dp
    override val hintPadding: Dp get() = DimensValues.hintPadding.dp
    override val horizontalPadding: Dp get() = DimensValues.horizontalPadding.dp
    override val horizontalSpacing: Dp get() = DimensValues.horizontalSpacing.dp
    override val huge: Dp get() = DimensValues.huge.dp
    override val icon: Dp get() = DimensValues.icon.dp
    /**
     * iconSize reads DimensValues.iconSize, while IconSize reads DimensValues.IconSize, so the two
     * tokens can hold different sizes.
     */
    override val iconSize: Dp get() = DimensValues.iconSize.dp
    override val iconTextGap: Dp get() = DimensValues.iconTextGap.dp
    override val indexPadding: Dp get() = DimensValues.indexPadding.dp
    override val indexVerticalPadding: Dp get() = DimensValues.indexVerticalPadding.dp
    override val itemGap: Dp get() = DimensValues.itemGap.dp
    override val itemHorizontalPadding: Dp get() = DimensValues.itemHorizontalPadding.dp
    override val itemIconSize: Dp get() = DimensValues.itemIconSize.dp
    override val itemPadding: Dp get() = DimensValues.itemPadding.dp
    override val itemPaddingHorizontal: Dp get() = DimensValues.itemPaddingHorizontal.dp
    override val itemSpacing: Dp get() = DimensValues.itemSpacing.dp
    override val itemVertical: Dp get() = DimensValues.itemVertical.dp
    override val itemVerticalPadding: Dp get() = DimensValues.itemVerticalPadding.dp
    override val labelGap: Dp get() = DimensValues.labelGap.dp
    override val labelPaddingHorizontal: Dp get() = DimensValues.labelPaddingHorizontal.dp
    override val labelPaddingVertical: Dp get() = DimensValues.labelPaddingVertical.dp
    /**
     * This getter reads DimensValues.large, separate from the Large extra, which reads
     * DimensValues.Large.
     */
    override val large: Dp get() = DimensValues.large.dp
    override val largeGap: Dp get() = DimensValues.largeGap.dp
    override val lg: Dp get() = DimensValues.lg.dp
    override val lineGap: Dp get() = DimensValues.lineGap.dp
    override val linkGap: Dp get() = DimensValues.linkGap.dp
    override val listTop: Dp get() = DimensValues.listTop.dp
    override val listTopPadding: Dp get() = DimensValues.listTopPadding.dp
    override val loadingSize: Dp get() = DimensValues.loadingSize.dp
    override val logoSize: Dp get() = DimensValues.logoSize.dp
    override val md: Dp get() = DimensValues.md.dp
    /**
     * medium reads DimensValues.medium; Medium, renamed getMediumCap on the JVM, reads
     * DimensValues.Medium.
     */
    override val medium: Dp get() = DimensValues.medium.dp
    override val nameSpacing: Dp get() = DimensValues.nameSpacing.dp
    override val normal: Dp get() = DimensValues.normal.dp
    override val pad: Dp get() = DimensValues.pad.dp
    override val padding: Dp get() = DimensValues.padding.dp
    override val paddingHorizontal: Dp get() = DimensValues.paddingHorizontal.dp
    /**
     * paddingMedium and paddingSmall read different DimensValues entries from their capitalised
     * twins PaddingMedium and PaddingSmall, so a change to one twin leaves the other unchanged.
     */
    override val paddingMedium: Dp get() = DimensValues.paddingMedium.dp
    override val paddingRow: Dp get() = DimensValues.paddingRow.dp
    override val paddingSmall: Dp get() = DimensValues.paddingSmall.dp
    override val paddingVertical: Dp get() = DimensValues.paddingVertical.dp
    override val pageHorizontal: Dp get() = DimensValues.pageHorizontal.dp
    override val pagePadding: Dp get() = DimensValues.pagePadding.dp
    override val qrSpacing: Dp get() = DimensValues.qrSpacing.dp
    override val radiusMd: Dp get() = DimensValues.radiusMd.dp
    override val regular: Dp get() = DimensValues.regular.dp
    override val rowSpacing: Dp get() = DimensValues.rowSpacing.dp
    override val rowVerticalPadding: Dp get() = DimensValues.rowVerticalPadding.dp
    override val s: Dp get() = DimensValues.s.dp
    override val screenPadding: Dp get() = DimensValues.screenPadding.dp
    override val section: Dp get() = DimensValues.section.dp
    override val sectionGap: Dp get() = DimensValues.sectionGap.dp
    override val sectionPadding: Dp get() = DimensValues.sectionPadding.dp
    override val sectionSpacing: Dp get() = DimensValues.sectionSpacing.dp
    override val sheetHorizontalPadding: Dp get() = DimensValues.sheetHorizontalPadding.dp
    override val sm: Dp get() = DimensValues.sm.dp
    /**
     * dimens.SpacingSmall returns this getter, so it follows DimensValues.small and not the
     * capitalised Small, which reads DimensValues.Small.
     */
    override val small: Dp get() = DimensValues.small.dp
    override val smallPadding: Dp get() = DimensValues.smallPadding.dp
    override val smallSpacing: Dp get() = DimensValues.smallSpacing.dp
    override val snug: Dp get() = DimensValues.snug.dp
    override val spaceLg: Dp get() = DimensValues.spaceLg.dp
    override val spaceMd: Dp get() = DimensValues.spaceMd.dp
    override val spaceSm: Dp get() = DimensValues.spaceSm.dp
    override val spaceXs: Dp get() = DimensValues.spaceXs.dp
    override val spacerHeight: Dp get() = DimensValues.spacerHeight.dp
    /**
     * spacing and its sized variants (spacingLarge, spacingLg, spacingMd and the rest) are each
     * read from their own DimensValues entry, so changing one leaves the others as they are.
     */
    override val spacing: Dp get() = DimensValues.spacing.dp
    override val spacingLarge: Dp get() = DimensValues.spacingLarge.dp
    override val spacingLg: Dp get() = DimensValues.spacingLg.dp
    override val spacingMd: Dp get() = DimensValues.spacingMd.dp
    override val spacingMedium: Dp get() = DimensValues.spacingMedium.dp
    override val spacingSm: Dp get() = DimensValues.spacingSm.dp
    override val spacingSmall: Dp get() = DimensValues.spacingSmall.dp
    override val spacingTiny: Dp get() = DimensValues.spacingTiny.dp
    override val spacingXs: Dp get() = DimensValues.spacingXs.dp
    override val spacingXxs: Dp get() = DimensValues.spacingXxs.dp
    override val standard: Dp get() = DimensValues.standard.dp
    override val startPadding: Dp get() = DimensValues.startPadding.dp
    override val textGap: Dp get() = DimensValues.textGap.dp
    override val textSpacing: Dp get() = DimensValues.textSpacing.dp
    override val tiny: Dp get() = DimensValues.tiny.dp
    override val tinyGap: Dp get() = DimensValues.tinyGap.dp
    override val titlePadding: Dp get() = DimensValues.titlePadding.dp
    override val titleSpacing: Dp get() = DimensValues.titleSpacing.dp
    override val titleVerticalPadding: Dp get() = DimensValues.titleVerticalPadding.dp
    override val topPadding: Dp get() = DimensValues.topPadding.dp
    override val topSpacing: Dp get() = DimensValues.topSpacing.dp
    override val vertical: Dp get() = DimensValues.vertical.dp
    override val verticalPad: Dp get() = DimensValues.verticalPad.dp
    override val verticalPadding: Dp get() = DimensValues.verticalPadding.dp
    override val verticalSpacing: Dp get() = DimensValues.verticalSpacing.dp
    override val wideSpacing: Dp get() = DimensValues.wideSpacing.dp
    override val x008: Dp get() = DimensValues.x008.dp
    override val xLarge: Dp get() = DimensValues.xLarge.dp
    /**
     * xSmall reads DimensValues.xSmall; the capitalised XSmall, renamed getXSmallCap on the JVM,
     * reads DimensValues.XSmall.
     */
    override val xSmall: Dp get() = DimensValues.xSmall.dp
    override val xl: Dp get() = DimensValues.xl.dp
    override val xs: Dp get() = DimensValues.xs.dp
    override val xxSmall: Dp get() = DimensValues.xxSmall.dp
    /**
     * xxSmall and xxs are separate tokens with separate DimensValues entries, even though their
     * names suggest a single size.
     */
    override val xxs: Dp get() = DimensValues.xxs.dp
}
