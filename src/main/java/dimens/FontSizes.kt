/*
 * Turns the float constants of FontSizeValues into Compose TextUnit values under the names the
 * screens read. FontSizeTokens lists those names; FontSizes implements each with a getter that
 * applies .sp to the matching constant on every read, so the numbers live only in FontSizeValues.
 * TextSizes delegates FontSizeTokens to FontSizes, so a name added to the interface must also get
 * an override here. Body, Button and Title exist only on FontSizes and are not members of the
 * interface.
 */
package dimens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Every text size any screen reads, under the names the screens use. */
interface FontSizeTokens {
    /**
     * The only capitalized members are BodyMedium, HeadlineLarge, LabelLarge and LabelSmall. Body,
     * Button and Title are not members, so an object that delegates this interface, such as
     * TextSizes, does not have them.
     */
    val BodyMedium: TextUnit
    val HeadlineLarge: TextUnit
    val LabelLarge: TextUnit
    val LabelSmall: TextUnit
    val accentColor: TextUnit
    val actionLabelSize: TextUnit
    val amount: TextUnit
    val bannerFontSize: TextUnit
    val body: TextUnit
    val bodyFontSize: TextUnit
    val bodySize: TextUnit
    val bodyTextSize: TextUnit
    val button: TextUnit
    val buttonLabelSize: TextUnit
    val buttonSize: TextUnit
    val caption: TextUnit
    val captionSize: TextUnit
    val confirmLabelSize: TextUnit
    val display: TextUnit
    /**
     * dividerThickness is the one member that is a Dp rather than a TextUnit.
     */
    val dividerThickness: Dp
    val extraLarge: TextUnit
    val headline: TextUnit
    val hint: TextUnit
    val hintFontSize: TextUnit
    val hintSize: TextUnit
    val hintTextSize: TextUnit
    val indexLetter: TextUnit
    val itemSize: TextUnit
    val label: TextUnit
    val labelSize: TextUnit
    val labelTextSize: TextUnit
    val large: TextUnit
    val link: TextUnit
    val listItem: TextUnit
    val medium: TextUnit
    val menuFontSize: TextUnit
    val normal: TextUnit
    val normalTextSize: TextUnit
    val primary: TextUnit
    val regular: TextUnit
    val secondary: TextUnit
    val sheetTitle: TextUnit
    val small: TextUnit
    val smallTextSize: TextUnit
    val text: TextUnit
    val textSize: TextUnit
    val textStyle: TextUnit
    val title: TextUnit
    val titleFontSize: TextUnit
    val titleSize: TextUnit
    val titleTextSize: TextUnit
    val value: TextUnit
}

/**
 * The one text-size holder. The values live in [FontSizeValues]; the other names (TextSizes,
 * design.AppColors, style.FontSizes, ...) are this object.
 */
object FontSizes : FontSizeFields(), FontSizeTokens {
    /**
     * Without the rename, Body and body would both compile to getBody() and clash on the JVM. Java
     * calls this getter as getBodyCap(), while Kotlin keeps the name Body.
     */
    @get:JvmName("getBodyCap")
    val Body: TextUnit get() = FontSizeValues.Body.sp
    /**
     * Each getter converts again on every read and caches nothing, so the 15f in
     * FontSizeValues.BodyMedium becomes 15.sp.
     */
    override val BodyMedium: TextUnit get() = FontSizeValues.BodyMedium.sp
    /**
     * Renamed for the same JVM clash as Body, this time with button's getButton().
     */
    @get:JvmName("getButtonCap")
    val Button: TextUnit get() = FontSizeValues.Button.sp
    override val HeadlineLarge: TextUnit get() = FontSizeValues.HeadlineLarge.sp
    override val LabelLarge: TextUnit get() = FontSizeValues.LabelLarge.sp
    override val LabelSmall: TextUnit get() = FontSizeValues.LabelSmall.sp
    /**
     * Renamed for the same JVM clash as Body, this time with title's getTitle().
     */
    @get:JvmName("getTitleCap")
    val Title: TextUnit get() = FontSizeValues.Title.sp
    override val accentColor: TextUnit get() = FontSizeValues.accentColor.sp
    override val actionLabelSize: TextUnit get() = FontSizeValues.actionLabelSize.sp
    override val amount: TextUnit get() = FontSizeValues.amount.sp
    override val bannerFontSize: TextUnit get() = FontSizeValues.bannerFontSize.sp
    /**
     * body, bodyFontSize, bodySize and bodyTextSize are separate constants that all hold 15, so
     * they all give 15.sp.
     */
    override val body: TextUnit get() = FontSizeValues.body.sp
    override val bodyFontSize: TextUnit get() = FontSizeValues.bodyFontSize.sp
    override val bodySize: TextUnit get() = FontSizeValues.bodySize.sp
    override val bodyTextSize: TextUnit get() = FontSizeValues.bodyTextSize.sp
    override val button: TextUnit get() = FontSizeValues.button.sp
    override val buttonLabelSize: TextUnit get() = FontSizeValues.buttonLabelSize.sp
    override val buttonSize: TextUnit get() = FontSizeValues.buttonSize.sp
    override val caption: TextUnit get() = FontSizeValues.caption.sp
    override val captionSize: TextUnit get() = FontSizeValues.captionSize.sp
    override val confirmLabelSize: TextUnit get() = FontSizeValues.confirmLabelSize.sp
    override val display: TextUnit get() = FontSizeValues.display.sp
    /**
     * This size has no entry in FontSizeValues and is a fixed 1.dp.
     */
    override val dividerThickness: Dp get() = 1.dp
    override val extraLarge: TextUnit get() = FontSizeValues.extraLarge.sp
    override val headline: TextUnit get() = FontSizeValues.headline.sp
    override val hint: TextUnit get() = FontSizeValues.hint.sp
    override val hintFontSize: TextUnit get() = FontSizeValues.hintFontSize.sp
    override val hintSize: TextUnit get() = FontSizeValues.hintSize.sp
    override val hintTextSize: TextUnit get() = FontSizeValues.hintTextSize.sp
    override val indexLetter: TextUnit get() = FontSizeValues.indexLetter.sp
    override val itemSize: TextUnit get() = FontSizeValues.itemSize.sp
    /**
     * label, labelSize and labelTextSize all give 14.sp, the same as LabelLarge.
     */
    override val label: TextUnit get() = FontSizeValues.label.sp
    override val labelSize: TextUnit get() = FontSizeValues.labelSize.sp
    override val labelTextSize: TextUnit get() = FontSizeValues.labelTextSize.sp
    override val large: TextUnit get() = FontSizeValues.large.sp
    override val link: TextUnit get() = FontSizeValues.link.sp
    override val listItem: TextUnit get() = FontSizeValues.listItem.sp
    override val medium: TextUnit get() = FontSizeValues.medium.sp
    override val menuFontSize: TextUnit get() = FontSizeValues.menuFontSize.sp
    override val normal: TextUnit get() = FontSizeValues.normal.sp
    override val normalTextSize: TextUnit get() = FontSizeValues.normalTextSize.sp
    override val primary: TextUnit get() = FontSizeValues.primary.sp
    override val regular: TextUnit get() = FontSizeValues.regular.sp
    override val secondary: TextUnit get() = FontSizeValues.secondary.sp
    override val sheetTitle: TextUnit get() = FontSizeValues.sheetTitle.sp
    override val small: TextUnit get() = FontSizeValues.small.sp
    override val smallTextSize: TextUnit get() = FontSizeValues.smallTextSize.sp
    override val text: TextUnit get() = FontSizeValues.text.sp
    override val textSize: TextUnit get() = FontSizeValues.textSize.sp
    override val textStyle: TextUnit get() = FontSizeValues.textStyle.sp
    /**
     * title, titleFontSize, titleSize, titleTextSize and the capitalized Title all give 18.sp.
     */
    override val title: TextUnit get() = FontSizeValues.title.sp
    override val titleFontSize: TextUnit get() = FontSizeValues.titleFontSize.sp
    override val titleSize: TextUnit get() = FontSizeValues.titleSize.sp
    override val titleTextSize: TextUnit get() = FontSizeValues.titleTextSize.sp
    /**
     * value gives 14.sp, which matches the label sizes rather than the body sizes.
     */
    override val value: TextUnit get() = FontSizeValues.value.sp
}

/** Single text-size values read by name. */
val TextSizeNormal: TextUnit get() = FontSizes.normal
