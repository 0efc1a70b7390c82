package com.cyrovio.base.ui.components

import android.content.Context
import android.graphics.Color
import android.graphics.Outline
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.signature.ObjectKey
import com.cyrovio.base.config.AppConfig
import com.cyrovio.imsdk.WKIM
import com.cyrovio.imsdk.entity.WKChannel

/**
 * A round-cornered avatar of a person (channel type 1) or a group (type 2), loaded from the
 * server's avatar path and keyed by the channel's avatarCacheKey, with an online dot (statusView)
 * and a corner mark (markView). Used from layouts (R.id.avatarView) and built in code.
 */
open class AvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    @JvmField
    val imageView: ImageView = ImageView(context)

    /** Online dot, bottom end; hidden unless the channel is online. */
    @JvmField
    val statusView: View = View(context)

    /** Corner mark, top end; hidden by default. */
    @JvmField
    val markView: View = View(context)

    private var sizeDp = 40f
    private var radiusDp = 20f

    /** What the view shows now: channel id, type and the cache key used. */
    var channelId: String = ""
        private set
    var channelType: Byte = 1
        private set

    init {
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        imageView.setBackgroundColor(Color.parseColor("#E5E5E5"))
        imageView.clipToOutline = true
        imageView.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, dp(radiusDp))
            }
        }
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        statusView.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(Color.parseColor("#4CD964"))
            setStroke(dp(1.5f).toInt(), Color.WHITE)
        }
        statusView.visibility = View.GONE
        addView(statusView, LayoutParams(dp(10f).toInt(), dp(10f).toInt(), Gravity.BOTTOM or Gravity.END))
        markView.visibility = View.INVISIBLE
        addView(markView, LayoutParams(dp(12f).toInt(), dp(12f).toInt(), Gravity.TOP or Gravity.END))
    }

    private fun dp(v: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, resources.displayMetrics)

    /** Size in dp; the corners become a circle (radius half the size). */
    fun setSize(size: Float) = setSize(size, size / 2f)

    /** Size and corner radius in dp. */
    fun setSize(size: Float, radius: Float) {
        sizeDp = size
        radiusDp = radius
        val px = dp(size).toInt()
        val lp = layoutParams
        if (lp != null) {
            lp.width = px
            lp.height = px
            layoutParams = lp
        } else {
            layoutParams = LayoutParams(px, px)
        }
        imageView.invalidateOutline()
    }

    fun setSize(size: Int, radius: Int) = setSize(size.toFloat(), radius.toFloat())

    fun setSizeAndRadius(size: Float, radius: Float) = setSize(size, radius)

    /** Short name of setSize(size, radius). */
    fun c(size: Float, radius: Float) = setSize(size, radius)

    /** Shows the channel (its avatar cache key picks the image version); online dot if wanted. */
    @JvmOverloads
    fun showAvatar(channel: WKChannel?, showOnline: Boolean = false) {
        if (channel == null) return
        showAvatarWithKey(channel.channelID, channel.channelType, channel.avatarCacheKey)
        statusView.visibility = if (showOnline && channel.online == 1) View.VISIBLE else View.GONE
    }

    fun showChannel(channel: WKChannel?, showOnline: Boolean) = showAvatar(channel, showOnline)

    fun showChannelAvatar(channel: WKChannel?, showOnline: Boolean) = showAvatar(channel, showOnline)

    fun setChannel(channel: WKChannel?) = showAvatar(channel, false)

    /** Short name of showChannel. */
    fun d(channel: WKChannel?, showOnline: Boolean) = showAvatar(channel, showOnline)

    /** Shows a channel by id and type, with the cache key of the stored channel if there is one. */
    fun showAvatar(id: String?, type: Byte) {
        val stored = if (id.isNullOrEmpty()) null else WKIM.getInstance().channelManager.getChannel(id, type)
        showAvatarWithKey(id, type, stored?.avatarCacheKey ?: "")
    }

    fun showAvatar(id: String?, type: Int) = showAvatar(id, type.toByte())

    /** The name is not drawn: the server's avatar of a user is drawn from its name. */
    fun showAvatar(id: String?, type: Int, name: String?) = showAvatar(id, type.toByte())

    fun showChannelById(id: String?, type: Int) = showAvatar(id, type.toByte())

    fun loadAvatar(id: String?, type: Byte) = showAvatar(id, type)

    fun loadAvatar(id: String?, type: Int) = showAvatar(id, type.toByte())

    fun setAvatar(id: String?, type: Byte) = showAvatar(id, type)

    /** Short name of showAvatar(id, type). */
    fun e(id: String?, type: Byte) = showAvatar(id, type)

    /** Shows the image of a channel at the given cache key (a new key reloads the image). */
    fun showAvatarWithKey(id: String?, type: Byte, cacheKey: String?) {
        channelId = id ?: ""
        channelType = type
        if (TextUtils.isEmpty(id)) {
            Glide.with(this).clear(imageView)
            return
        }
        load(getAvatarUrl(id, type), cacheKey ?: "")
    }

    /** Shows a channel from a given image url (e.g. a group's uploaded avatar); falls back to its avatar path. */
    fun showAvatarWithUrl(id: String?, type: Byte, url: String?) {
        if (url.isNullOrEmpty()) {
            showAvatar(id, type)
            return
        }
        channelId = id ?: ""
        channelType = type
        load(AppConfig.getShowUrl(url), "")
    }

    /** Short name of showAvatarWithUrl. */
    fun f(id: String?, type: Byte, url: String?) = showAvatarWithUrl(id, type, url)

    private fun load(url: String, cacheKey: String) {
        if (!isValidContext()) return
        Glide.with(this)
            .load(url)
            .signature(ObjectKey(url + "#" + cacheKey))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(imageView)
    }

    private fun isValidContext(): Boolean {
        val activity = context as? android.app.Activity ?: return true
        return !activity.isDestroyed && !activity.isFinishing
    }

    companion object {
        /** The server path of a channel's avatar: users/{uid}/avatar, groups/{groupNo}/avatar. */
        @JvmStatic
        fun getAvatarUrl(id: String?, type: Byte): String =
            if (type.toInt() == 2) AppConfig.baseAPI + "groups/" + id + "/avatar" else AppConfig.avatarUrl(id)

        @JvmStatic
        fun getAvatarUrl(id: String?, type: Int): String = getAvatarUrl(id, type.toByte())
    }
}
