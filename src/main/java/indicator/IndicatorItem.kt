package indicator

/** One dot of a page indicator row; [selected] marks the page on screen. */
class IndicatorItem {
    @JvmField
    var selected: Boolean = false
}
