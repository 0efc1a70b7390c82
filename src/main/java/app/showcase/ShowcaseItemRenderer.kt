/*
 * Renders one showcase list item chosen by a fixed index: most indices wrap a ShowcaseComponents
 * demo in showcaseSection with a title, and one draws only b_2.d.
 */
package app.showcase

import androidx.compose.runtime.*
import androidx.compose.foundation.layout.x1_2
import androidx.compose.foundation.lazy.d_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.o_2
import androidx.compose.ui.n_2

/**
 * index selects the branch in invoke; ShowcaseComponents creates one instance for each of 0 to 11.
 */
class ShowcaseItemRenderer(
    val index: Int,
) : (d_2, j_2, Int) -> Unit {
    override fun invoke(
        scope: d_2,
        composer: j_2,
        changed: Int,
    ): Unit {
        // 0x11 is 17, so bits 0 and 4 are tested: changed 16 or 48 can reach R() when D() is true,
        // while 17 or 0 always draws. The cast in the condition also smart-casts composer for R()
        // in this branch.
        if ((changed and 0x11) == 16 && (composer as o_2).D()) {
            composer.R()
        } else {
            // Indices 0 to 3 and 5 to 10 each map to one titled section; 11 and any value not
            // listed, negatives included, fall to else and draw SearchInput.
            when (index) {
                // The constant 54 replaces the renderer's own changed value for every section
                // drawn here, so the item's flags are not forwarded.
                0 -> ShowcaseComponents.showcaseSection(
                title = "BetActiveBadge",
                content = ShowcaseComponents.betActiveBadge,
                composer = composer,
                changed = 54,
            )

                1 -> ShowcaseComponents.showcaseSection(
                title = "StreamerVideo (placeholder)",
                content = ShowcaseComponents.streamerVideoPlaceholder,
                composer = composer,
                changed = 54,
            )

                2 -> ShowcaseComponents.showcaseSection(
                title = "RoomCard Row",
                content = ShowcaseComponents.roomCardRow,
                composer = composer,
                changed = 54,
            )

                3 -> ShowcaseComponents.showcaseSection(
                title = "RoomCard Item (188×244)",
                content = ShowcaseComponents.roomCardItem,
                composer = composer,
                changed = 54,
            )

                // Index 4 emits b_2.d on x1_2.d(n_2.a, 48f) with no title; sectionFortyFive, the
                // last entry of listSections, uses it.
                4 -> androidx.compose.foundation.layout.b_2.d(composer, x1_2.d(n_2.a, 48f))

                5 -> ShowcaseComponents.showcaseSection(
                title = "Button (Primary + Outlined)",
                content = ShowcaseComponents.buttonPrimaryOutlined,
                composer = composer,
                changed = 54,
            )

                6 -> ShowcaseComponents.showcaseSection(
                title = "Avatar (4 sizes)",
                content = ShowcaseComponents.avatarSizes,
                composer = composer,
                changed = 54,
            )

                7 -> ShowcaseComponents.showcaseSection(
                title = "AvatarPlaceholder",
                content = ShowcaseComponents.avatarPlaceholder,
                composer = composer,
                changed = 54,
            )

                8 -> ShowcaseComponents.showcaseSection(
                title = "Badge (Number / Dot)",
                content = ShowcaseComponents.badge,
                composer = composer,
                changed = 54,
            )

                9 -> ShowcaseComponents.showcaseSection(
                title = "InputCard (4 variants)",
                content = ShowcaseComponents.inputCard,
                composer = composer,
                changed = 54,
            )

                10 -> ShowcaseComponents.showcaseSection(
                title = "InputLine",
                content = ShowcaseComponents.inputLine,
                composer = composer,
                changed = 54,
            )

                else -> ShowcaseComponents.showcaseSection(
                title = "SearchInput",
                content = ShowcaseComponents.searchInput,
                composer = composer,
                changed = 54,
            )
            }
        }
    }
}
