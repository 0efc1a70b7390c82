/*
 * Holds one palette's base colours as constructor properties and, while being built, hands
 * AppPalette a 17-entry LongArray made from them in a fixed slot order: textPrimary fills five
 * slots, textSecondary and textHint three each, error two, and onPrimary, background, accent and
 * surfaceVariant one each. Reordering that array changes which colour lands in which slot. Every
 * other colour name below is a getter with no backing field, so it reads its base value on each
 * call and cannot drift from it. The companion supplies the two ready instances and forwards the
 * font-size tokens to dimens.FontSizes by delegation.
 */
package app.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import colors.AppPalette

/**
 * The app's colour palette: a light and a dark instance, picked by theme.ThemeManager from the
 * "wk_theme_pref" preference. The screens read many names for the same role (textColor,
 * primaryText and onSurface are all textPrimary); each such name is a getter on one of the base
 * colours below.
 */
@Immutable
class ThemeColors(
    val isDark: Boolean,
    val primary: Color,
    val onPrimary: Color,
    val accent: Color,
    val primaryContainer: Color,
    val background: Color,
    val surface: Color,
    val surfaceVariant: Color,
    val textPrimary: Color,
    val textSecondary: Color,
    val textTertiary: Color,
    val textHint: Color,
    val divider: Color,
    val outline: Color,
    val error: Color,
    val positive: Color,
    val incomeBackground: Color,
    val expenseBackground: Color,
    val secondary: Color,
    val tertiary: Color,
    val highlight: Color,
) : AppPalette(
    longArrayOf(
        AppPalette.pack(textPrimary.toArgb()),
        AppPalette.pack(textPrimary.toArgb()),
        AppPalette.pack(textSecondary.toArgb()),
        AppPalette.pack(onPrimary.toArgb()),
        AppPalette.pack(textPrimary.toArgb()),
        AppPalette.pack(background.toArgb()),
        AppPalette.pack(accent.toArgb()),
        AppPalette.pack(surfaceVariant.toArgb()),
        AppPalette.pack(textHint.toArgb()),
        AppPalette.pack(textSecondary.toArgb()),
        AppPalette.pack(textPrimary.toArgb()),
        AppPalette.pack(textSecondary.toArgb()),
        AppPalette.pack(error.toArgb()),
        AppPalette.pack(textHint.toArgb()),
        AppPalette.pack(error.toArgb()),
        AppPalette.pack(textPrimary.toArgb()),
        AppPalette.pack(textHint.toArgb())
    )
) {
    /**
     * The aliases start here. Changing a base colour retints every alias mapped to it. Pointing
     * one alias at another base changes only the screens that read that name.
     */
    val PlaceholderHint: Color get() = textHint
    val PrimaryBrand: Color get() = primary
    /**
     * The getter is renamed because PrimaryText and primaryText (below) would both compile to
     * getPrimaryText on the JVM and clash. Java callers reach this one as getPrimaryTextCap.
     */
    @get:JvmName("getPrimaryTextCap")
    val PrimaryText: Color get() = textPrimary
    /**
     * The same clash with secondaryText is avoided here, so Java sees getSecondaryTextCap.
     */
    @get:JvmName("getSecondaryTextCap")
    val SecondaryText: Color get() = textSecondary
    val SurfaceBackground: Color get() = background
    val SurfacePrimary: Color get() = surface
    val TextOnPrimary: Color get() = onPrimary
    val accentColor: Color get() = accent
    /**
     * amount reads textPrimary, not positive or error, so an amount has the body-text colour
     * whatever its sign; income and expense below carry the sign colours.
     */
    val amount: Color get() = textPrimary
    val avatarBackground: Color get() = surfaceVariant
    val backgroundColor: Color get() = background
    val badge: Color get() = error
    val badgeBackground: Color get() = error
    val barBackground: Color get() = surface
    val bg: Color get() = background
    val bgSecondary: Color get() = surfaceVariant
    val bodyText: Color get() = textPrimary
    val border: Color get() = outline
    val boxBackground: Color get() = surfaceVariant
    val buttonBackground: Color get() = primary
    val buttonContainer: Color get() = primary
    val buttonText: Color get() = onPrimary
    val captionText: Color get() = textSecondary
    val card: Color get() = surface
    val cardBackground: Color get() = surface
    val chatBackground: Color get() = background
    val chipBackground: Color get() = surfaceVariant
    val contentColor: Color get() = textPrimary
    val cursor: Color get() = primary
    val danger: Color get() = error
    val dangerColor: Color get() = error
    val dangerText: Color get() = error
    val deleteTint: Color get() = error
    val descColor: Color get() = textSecondary
    val dialogBackground: Color get() = surface
    val disabled: Color get() = textHint
    val disabledColor: Color get() = textHint
    val disabledText: Color get() = textHint
    val dividerColor: Color get() = divider
    val enabledColor: Color get() = primary
    /**
     * expense reads error, so in Light it is 0xFFE5484D, while the matching expenseBackground
     * stays its own constructor property (0xFFFDECEC).
     */
    val expense: Color get() = error
    val font: Color get() = textPrimary
    val foreground: Color get() = textPrimary
    val headerContent: Color get() = textPrimary
    val hint: Color get() = textHint
    val hintColor: Color get() = textHint
    val hintText: Color get() = textHint
    val hintTextColor: Color get() = textHint
    val icon: Color get() = textSecondary
    val iconBackground: Color get() = surfaceVariant
    val iconTint: Color get() = textSecondary
    val inactive: Color get() = textHint
    /**
     * income reads positive while incomeBackground stays separate; in Light that is 0xFF21A366
     * drawn on 0xFFE8F6EE.
     */
    val income: Color get() = positive
    val indicator: Color get() = primary
    val inputBackground: Color get() = surfaceVariant
    val itemBackground: Color get() = surface
    val mediaIcon: Color get() = textSecondary
    val menuBackground: Color get() = surface
    val mutedForeground: Color get() = textSecondary
    val negative: Color get() = error
    val nickname: Color get() = textPrimary
    val onAccent: Color get() = onPrimary
    val onBackground: Color get() = textPrimary
    val onButton: Color get() = onPrimary
    val onSurface: Color get() = textPrimary
    val onSurfaceContainer: Color get() = textPrimary
    val onSurfaceSecondary: Color get() = textSecondary
    val onSurfaceVariant: Color get() = textSecondary
    /**
     * outlineVariant maps to divider, not outline, so in Light it is 0xFFE6E6E6 while border is
     * 0xFFD9D9D9.
     */
    val outlineVariant: Color get() = divider
    val pageBackground: Color get() = background
    val primaryText: Color get() = textPrimary
    val primaryTextColor: Color get() = textPrimary
    val searchBackground: Color get() = surfaceVariant
    val secondaryContainer: Color get() = surfaceVariant
    val secondaryForeground: Color get() = textSecondary
    val secondaryText: Color get() = textSecondary
    val secondaryTextColor: Color get() = textSecondary
    val sectionText: Color get() = textPrimary
    val sheetBackground: Color get() = surface
    val surfaceContainer: Color get() = surface
    val text: Color get() = textPrimary
    /**
     * textAccent and textHighlight both read accent; no alias in this class reads the separate
     * highlight property.
     */
    val textAccent: Color get() = accent
    val textColor: Color get() = textPrimary
    val textDisabled: Color get() = textHint
    val textEnabled: Color get() = textPrimary
    val textHighlight: Color get() = accent
    val textInverse: Color get() = onPrimary
    val textLabel: Color get() = textSecondary
    val titleText: Color get() = textPrimary
    val trackInactive: Color get() = textHint

    /** The text sizes, for code that reads them through theme.AppColors. */
    companion object : dimens.FontSizeTokens by dimens.FontSizes {
        @JvmField
        val Light = ThemeColors(
            isDark = false,
            primary = Color(0xFF2F6FED),
            onPrimary = Color(0xFFFFFFFF),
            accent = Color(0xFF2F6FED),
            primaryContainer = Color(0xFFE3ECFD),
            background = Color(0xFFF5F6F8),
            surface = Color(0xFFFFFFFF),
            surfaceVariant = Color(0xFFF0F1F3),
            textPrimary = Color(0xFF1A1A1A),
            textSecondary = Color(0xFF666666),
            textTertiary = Color(0xFF8A8A8A),
            textHint = Color(0xFF999999),
            divider = Color(0xFFE6E6E6),
            outline = Color(0xFFD9D9D9),
            error = Color(0xFFE5484D),
            positive = Color(0xFF21A366),
            incomeBackground = Color(0xFFE8F6EE),
            expenseBackground = Color(0xFFFDECEC),
            secondary = Color(0xFF5B6B8C),
            tertiary = Color(0xFF8E44AD),
            highlight = Color(0xFFFFB020)
        )

        /**
         * Dark sets isDark to true and keeps onPrimary white, as Light does, so buttonText and
         * onButton keep the same colour in both themes while primary lightens.
         */
        @JvmField
        val Dark = ThemeColors(
            isDark = true,
            primary = Color(0xFF5B8DEF),
            onPrimary = Color(0xFFFFFFFF),
            accent = Color(0xFF5B8DEF),
            primaryContainer = Color(0xFF1F2F4D),
            background = Color(0xFF121212),
            surface = Color(0xFF1E1E1E),
            surfaceVariant = Color(0xFF2A2A2A),
            textPrimary = Color(0xFFEDEDED),
            textSecondary = Color(0xFFA8A8A8),
            textTertiary = Color(0xFF8C8C8C),
            textHint = Color(0xFF6E6E6E),
            divider = Color(0xFF2E2E2E),
            outline = Color(0xFF3A3A3A),
            error = Color(0xFFFF6B6B),
            positive = Color(0xFF3DDC84),
            incomeBackground = Color(0xFF1E3326),
            expenseBackground = Color(0xFF3A1F1F),
            secondary = Color(0xFF9AA8C7),
            tertiary = Color(0xFFB388FF),
            highlight = Color(0xFFFFC247)
        )
    }
}
