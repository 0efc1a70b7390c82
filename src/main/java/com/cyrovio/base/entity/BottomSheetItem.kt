/*
 * Bottom sheet entry: text, an icon id and a click callback that accepts a lambda.
 */
package com.cyrovio.base.entity

class BottomSheetItem(var text: CharSequence, var icon: Int, var iClick: IBottomSheetClick) {
    fun interface IBottomSheetClick {
        fun onClick()
    }
}
