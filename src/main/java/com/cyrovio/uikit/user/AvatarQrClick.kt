/*
 * Bottom-sheet action that downloads the logged-in user's avatar as a Bitmap with Glide and hands
 * it to a BitmapTarget wrapping an AvatarPickCallback, whose onBitmap saves bitmaps.
 */
package com.cyrovio.uikit.user

import com.bumptech.glide.Glide
import com.cyrovio.base.config.AppConfig
import com.cyrovio.base.entity.BottomSheetItem
import com.cyrovio.base.views.BitmapTarget
import java.util.UUID

class AvatarQrClick(private val activity: MyHeadPortraitComposeActivity) :
    BottomSheetItem.IBottomSheetClick {

    override fun onClick() {
        val avatarUrl = AppConfig.avatarUrl(AppConfig.loginUid())
        val random = UUID.randomUUID().toString()
        // The random UUID with its dashes stripped (36 chars down to 32) makes each click's URL
        // distinct, so Glide's URL-keyed cache is not reused.
        val imageUrl = avatarUrl + "?key=" + random.replace("-", "")
        val callback = AvatarPickCallback(activity)
        Glide.with(activity)
            .asBitmap()
            .load(imageUrl)
            .into(BitmapTarget(callback, 1))
    }
}
