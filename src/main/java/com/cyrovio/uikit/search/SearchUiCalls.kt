package com.cyrovio.uikit.search

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import com.cyrovio.base.ui.components.l8.renderIn
import com.cyrovio.uikit.enity.MailListEntity

/**
 * The search screens' composables of SearchUiKt.kt in the compiled form their callers use, with the
 * composer and changed flags passed by hand (MailListItemContent, IconContent).
 */
object SearchUiKt {
    /** One phone-book row with its add or invite button. */
    @JvmStatic
    fun MailListItem(entity: MailListEntity, onAdd: () -> Unit, onInvite: () -> Unit, composer: Composer?, changed: Int) =
        renderIn(composer) { com.cyrovio.uikit.search.MailListItem(entity, onAdd, onInvite) }

    /** A full-width row with an icon and a label that runs [onClick] on a tap. */
    @JvmStatic
    fun IconTextButton(changed: Int, composer: Composer?, icon: ImageVector, label: String, onClick: () -> Unit) =
        renderIn(composer) { com.cyrovio.uikit.search.IconTextButton(label, icon, onClick) }
}
