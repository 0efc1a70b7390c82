/*
 * Display text, icon id and click callback for one bottom sheet entry.
 */
package com.cyrovio.base.entity

class ImagePopupBottomSheetItem(
     var text: CharSequence,
     var icon: Int,
     var iClick: IBottomSheetClick
) {
    interface IBottomSheetClick {
        fun onClick(index: Int)
    }

}
