package com.cyrovio.live.viewmodel

/** 输入栏当前显示的辅助区域:正常输入 / 内联快捷面板 / 内联小键盘 / 弹窗面板。 */
enum class InputBarMode {
    Text, InlineChips, InlineNumpad, Grid;

    /** The names the earlier room code uses: Normal is the text input, Popup the bet grid panel. */
    companion object {
        @JvmField
        val Normal: InputBarMode = Text

        @JvmField
        val Popup: InputBarMode = Grid
    }
}
