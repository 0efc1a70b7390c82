package app.image

import com.cyrovio.base.ui.components.NormalClickableContent

/** The clickable-span description under the name ColoredLinkSpan takes it by. */
typealias SpanConfig = NormalClickableContent
