/*
 * Loads images into ImageViews through Glide and opens a styled media picker. Each static loader
 * does nothing unless the context is an Activity that is not destroyed. Past that check, it
 * applies MediaSupportHelper's default or sized request options before loading into the view.
 * openPicker builds the PictureSelector look in four parts (title bar, bottom bar, main list and
 * window animation), then opens the gallery with limits taken from its arguments.
 */
package app.image;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.cyrovio.base.glide.ChooseMimeType;
import com.cyrovio.droid.R;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.style.BottomNavBarStyle;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;
import com.luck.picture.lib.utils.DensityUtil;

import app.jobs.ChannelManager2;
import app.push2.MultiTypeHandler;

import state.GlobalState;

import java.lang.ref.WeakReference;

public final class PictureHelper {

    public static final int defaultKind = 0;

    static {
        String.valueOf(System.currentTimeMillis());
    }

    /**
     * The token becomes the request's signature, so the same path loaded with a new token misses
     * Glide's cache and is fetched again; null and empty tokens share one signature.
     */
    public static void loadImage(Context ctx, String path, String token, ImageView imageView) {
        if (ctx == null) {
            return;
        }
        Context wrapperRef = (Context) new WeakReference(ctx).get();
        // Glide.with rejects a destroyed Activity, and a non-Activity context such as the
        // Application skips the load entirely rather than loading with a wider lifetime.
        if (wrapperRef instanceof Activity && !((Activity) wrapperRef).isDestroyed()) {
            com.bumptech.glide.request.BaseRequestOptions builder = com.bumptech.glide.Glide.with(wrapperRef).load(path);
            // Sets the k4.h_2.b option to true on top of the signature; the simple and sized
            // loaders set neither.
            com.bumptech.glide.RequestBuilder tBuilder = (com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) builder.set(k4.h_2.b, Boolean.TRUE)).signature(
                    new r4.d_2(token == null || token.isEmpty() ? "" : token));
            // getClass() makes a null instance fail fast with NullPointerException before the
            // static options are used.
            MediaSupportHelper.getInstance().getClass();
            tBuilder.apply(MediaSupportHelper.defaultRequestOptions()).into(imageView);
        }
    }

    /** loadImage with no token, for callers holding the shared instance (PickerHolder.instance). */
    public final void loadImage(Context ctx, String path, ImageView imageView) {
        loadImage(ctx, path, null, imageView);
    }

    /**
     * Uses the same lifecycle gate as loadImage but adds no token signature or option flag.
     */
    public static void loadImageSimple(Context ctx, String path, ImageView imageView) {
        if (ctx == null) {
            return;
        }
        Context wrapperRef = (Context) new WeakReference(ctx).get();
        if (wrapperRef instanceof Activity && !((Activity) wrapperRef).isDestroyed()) {
            com.bumptech.glide.RequestBuilder builder = com.bumptech.glide.Glide.with(wrapperRef).load(path);
            MediaSupportHelper info = MediaSupportHelper.getInstance();
            info.getClass();
            builder.apply(MediaSupportHelper.defaultRequestOptions()).into(imageView);
        }
    }

    /**
     * width and height go to sizedRequestOptions instead of the default options.
     */
    public static void loadImageSized(Context ctx, ImageView imageView, String path, int width, int height) {
        if (ctx == null) {
            return;
        }
        Context wrapperRef = (Context) new WeakReference(ctx).get();
        if (wrapperRef instanceof Activity && !((Activity) wrapperRef).isDestroyed()) {
            com.bumptech.glide.RequestBuilder builder = com.bumptech.glide.Glide.with(wrapperRef).load(path);
            MediaSupportHelper info = MediaSupportHelper.getInstance();
            info.getClass();
            builder.apply(MediaSupportHelper.sizedRequestOptions(width, height)).into(imageView);
        }
    }

    /**
     * maxCount caps images and videos alike, and useOriginalControl shows or hides the picker's
     * original-size option.
     */
    public final void openPicker(Activity activity, int maxCount, boolean showCamera, ChooseMimeType mimeType,
                                 boolean allowMixed, boolean useOriginalControl,
                                 ResultCallback completion) {
        // Turning on the camera clears the shared enabled flag, and this method never sets it
        // back.
        if (showCamera) {
            GlobalState.INSTANCE.enabled = false;
        }
        PictureSelectorStyle styleObj = new PictureSelectorStyle();
        TitleBarStyle titleStyle = new TitleBarStyle();
        titleStyle.setHideCancelButton(true);
        titleStyle.setAlbumTitleRelativeLeft(true);
        titleStyle.setTitleAlbumBackgroundResource(R.drawable.ps_album_bg);
        titleStyle.setTitleDrawableRightResource(R.drawable.ps_ic_grey_arrow);
        titleStyle.setPreviewTitleLeftBackResource(R.drawable.ps_ic_normal_back);
        styleObj.setTitleBarStyle(titleStyle);
        BottomNavBarStyle bottomStyle = new BottomNavBarStyle();
        bottomStyle.setBottomPreviewNarBarBackgroundColor(c2.b_2.a(activity, R.color.ps_color_half_grey));
        bottomStyle.setBottomPreviewNormalText(activity.getString(R.string.ps_preview));
        bottomStyle.setBottomPreviewNormalTextColor(c2.b_2.a(activity, R.color.ps_color_9b));
        bottomStyle.setBottomPreviewNormalTextSize(16);
        bottomStyle.setCompleteCountTips(false);
        bottomStyle.setBottomPreviewSelectText(activity.getString(R.string.ps_preview_num));
        bottomStyle.setBottomPreviewSelectTextColor(c2.b_2.a(activity, R.color.ps_color_white));
        styleObj.setBottomBarStyle(bottomStyle);
        SelectMainStyle mainStyle = new SelectMainStyle();
        mainStyle.setSelectNumberStyle(true);
        mainStyle.setPreviewSelectNumberStyle(false);
        mainStyle.setPreviewDisplaySelectGallery(true);
        mainStyle.setSelectBackground(R.drawable.ps_default_num_selector);
        mainStyle.setPreviewSelectBackground(R.drawable.ps_preview_checkbox_selector);
        mainStyle.setSelectNormalBackgroundResources(R.drawable.ps_select_complete_normal_bg);
        mainStyle.setSelectNormalTextColor(c2.b_2.a(activity, R.color.ps_color_53575e));
        mainStyle.setSelectNormalText(activity.getString(R.string.ps_send));
        mainStyle.setAdapterPreviewGalleryBackgroundResource(R.drawable.ps_preview_gallery_bg);
        // dip2px turns 52 dp into pixels for the current screen: at density 3.0, 52 * 3 = 156 px
        // per gallery thumbnail.
        mainStyle.setAdapterPreviewGalleryItemSize(DensityUtil.dip2px(activity, 52.0f));
        mainStyle.setPreviewSelectText(activity.getString(R.string.ps_select));
        mainStyle.setPreviewSelectTextSize(14);
        mainStyle.setPreviewSelectTextColor(c2.b_2.a(activity, R.color.ps_color_white));
        mainStyle.setPreviewSelectMarginRight(DensityUtil.dip2px(activity, 6.0f));
        mainStyle.setSelectBackgroundResources(R.drawable.ps_select_complete_bg);
        mainStyle.setSelectText(activity.getString(R.string.ps_send_num));
        mainStyle.setSelectTextColor(c2.b_2.a(activity, R.color.ps_color_white));
        mainStyle.setMainListBackgroundColor(c2.b_2.a(activity, R.color.ps_color_black));
        mainStyle.setCompleteSelectRelativeTop(true);
        mainStyle.setPreviewSelectRelativeBottom(true);
        mainStyle.setAdapterItemIncludeEdge(false);
        styleObj.setSelectMainStyle(mainStyle);
        PictureWindowAnimationStyle windowAnim = new PictureWindowAnimationStyle();
        windowAnim.setActivityEnterAnimation(R.anim.ps_anim_up_in);
        windowAnim.setActivityExitAnimation(R.anim.ps_anim_down_out);
        styleObj.setWindowAnimationStyle(windowAnim);
        PictureSelector selector = PictureSelector.create(activity);
        ChooseMimeType all = ChooseMimeType.all;
        // Only ChooseMimeType.all widens the gallery to every type; any other value, null
        // included, gives images only.
        int selectMime = (mimeType == all) ? SelectMimeType.ofAll() : SelectMimeType.ofImage();
        PictureSelectionModel chain = selector.openGallery(selectMime);
        chain.setImageEngine(ProtocolClientFactory.lock);
        // Pages the gallery 20 items at a time instead of loading the whole album at once.
        chain.isPageStrategy(true, 20);
        chain.setSelectorUIStyle(styleObj);
        // The camera offered inside the picker follows the same mime rule as the gallery.
        PictureSelectionModel camChain = chain.setOfAllCameraType((mimeType == all) ? SelectMimeType.ofAll() : SelectMimeType.ofImage());
        camChain.setRecyclerAnimationMode(2);
        camChain.isMaxSelectEnabledMask(true);
        camChain.isPreviewVideo(true);
        camChain.setMaxSelectNum(maxCount);
        camChain.setMaxVideoSelectNum(maxCount);
        camChain.setImageSpanCount(3);
        // allowMixed decides whether images and videos may be picked together in one selection.
        camChain.isWithSelectVideoImage(allowMixed);
        camChain.isDisplayCamera(showCamera);
        camChain.isPreviewImage(true);
        camChain.setCompressEngine(new MultiTypeHandler(7));
        camChain.isOriginalControl(useOriginalControl);
        camChain.setEditMediaInterceptListener(new androidx.media3.datasource.cache.a_2(26));
        camChain.isGif(true);
        // The call returns at once; the picked items arrive later through the ChannelManager2
        // listener, which holds this helper, the activity and completion.
        camChain.forResult(new ChannelManager2(this, activity, completion));
    }

    /** The gallery picker under the name some screens open it by: the same as openPicker. */
    public final void startQuestionActivity(Activity activity, int maxCount, boolean showCamera, ChooseMimeType mimeType,
                                            boolean allowMixed, boolean useOriginalControl,
                                            ResultCallback completion) {
        openPicker(activity, maxCount, showCamera, mimeType, allowMixed, useOriginalControl, completion);
    }
}
