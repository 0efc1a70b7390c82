package chat.ui

import com.cyrovio.base.entity.BottomSheetItem

/**
 * A bottom-sheet entry's click (the video player's "forward", ForwardMsgClick) under the shared
 * name the shrinker gave such click classes in this package.
 */
interface AmountFieldContent : BottomSheetItem.IBottomSheetClick
