package com.cyrovio.base.views;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.cyrovio.base.entity.ImagePopupBottomSheetItem;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupStatus;

import java.util.ArrayList;
import java.util.List;

import popupdialog.PopupHostDialog;

/**
 * The chat's full-screen image viewer: shows the tapped image on black, a tap closes it, a long
 * press offers the bottom-sheet items (forward, ...). Fields keep the viewer's shrunk names that
 * the callers set: a popup options (null once the popup is destroyed), e status, j host dialog,
 * x image keys, y image loader, z and M the source-view callbacks, J/E/I display switches.
 */
public class CustomImageViewerPopup extends BasePopupView implements DefaultLifecycleObserver {
    public Object a;
    public PopupStatus e = PopupStatus.Dismiss;
    public PopupHostDialog j;
    public List<String> x = new ArrayList<>();
    public Object y;
    public Object z;
    public Object M;
    public boolean J;
    public boolean E;
    public boolean I;

    public final int position;
    public final List<ImagePopupBottomSheetItem> items;
    private ImageView srcView;
    private int srcPosition;
    private ImageView imageView;
    private boolean initialized;

    public CustomImageViewerPopup(Context context, int position, List<ImagePopupBottomSheetItem> items) {
        super(context);
        this.position = position;
        this.items = items != null ? items : new ArrayList<>();
    }

    /** The image view the viewer opens from, and its position in the list. */
    public void t(ImageView srcView, int position) {
        this.srcView = srcView;
        this.srcPosition = position;
    }

    /** Builds the content once: the source image on black; tap closes, long press lists the items. */
    public void i() {
        if (initialized) {
            return;
        }
        initialized = true;
        setBackgroundColor(Color.BLACK);
        imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (srcView != null) {
            imageView.setImageDrawable(srcView.getDrawable());
        }
        addView(imageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        imageView.setOnClickListener(v -> dismiss());
        imageView.setOnLongClickListener(v -> {
            if (items.isEmpty()) {
                return false;
            }
            CharSequence[] texts = new CharSequence[items.size()];
            for (int k = 0; k < texts.length; k++) {
                texts[k] = items.get(k).getText();
            }
            new AlertDialog.Builder(getContext())
                    .setItems(texts, (d, which) -> items.get(which).getIClick().onClick(srcPosition))
                    .show();
            return true;
        });
        e = PopupStatus.Show;
    }

    /** The activity the popup's context belongs to, or null. */
    public Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** The window of the host dialog (the activity's before the dialog exists). */
    public Window getHostWindow() {
        if (j != null && j.getWindow() != null) {
            return j.getWindow();
        }
        Activity activity = getActivity();
        return activity != null ? activity.getWindow() : null;
    }

    @Override
    public void dismiss() {
        if (j != null && j.isShowing()) {
            e = PopupStatus.Dismissing;
            j.dismiss();
        }
        e = PopupStatus.Dismiss;
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        dismiss();
        owner.getLifecycle().removeObserver(this);
    }
}
