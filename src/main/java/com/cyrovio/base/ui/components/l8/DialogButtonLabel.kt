package com.cyrovio.base.ui.components.l8

import app.theme.ThemeColors

/**
 * The labels of [SheetContent]'s dialog text buttons, run as a button's RowScope content
 * (scope, composer, changed): [variant] 0 the confirm label, else the cancel label, drawn as
 * [ButtonLabelContent] draws them.
 */
class DialogButtonLabel(colors: ThemeColors, variant: Int) :
    (Any?, Any?, Any?) -> Any? by ButtonLabelContent(colors, if (variant == 0) 3 else 5)
