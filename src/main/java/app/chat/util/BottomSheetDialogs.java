package app.chat.util;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cyrovio.base.entity.BottomSheetItem;
import com.cyrovio.base.entity.PopupMenuItem;
import com.cyrovio.droid.R;

import app.ui.BasePopupWindow;

import java.util.List;

import dialog.InputSubmitListener;

/**
 * The app's dialogs: a sheet of actions, a message with cancel and confirm buttons, a one-line
 * input, and the long-press action popup. One instance lives in PopupHolder; it keeps the popup
 * window shown last, so a newer popup replaces it.
 */
public final class BottomSheetDialogs {
    /** The action popup on screen, or null. */
    public BasePopupWindow window;

    /** Shows a list of actions under title; tapping one closes the sheet and runs its click. */
    public static void show(Context context, CharSequence title, List<BottomSheetItem> items) {
        CharSequence[] texts = new CharSequence[items.size()];
        for (int i = 0; i < items.size(); i++) {
            texts[i] = items.get(i).getText();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.setItems(texts, (dialog, which) -> {
            dialog.dismiss();
            items.get(which).getIClick().onClick();
        });
        builder.setNegativeButton(R.string.dialog_cancel, new EmptyClickListener(0));
        builder.show();
    }

    /**
     * Shows a message with a cancel and a confirm button; listener gets 0 for cancel, 1 for
     * confirm. An empty button text takes the default text, and a confirmColor of 0 keeps the
     * default colour. showCancel false leaves only the confirm button. Clickable spans in the
     * message work.
     */
    public static void show(Context context, CharSequence title, CharSequence message, boolean showCancel,
            String cancelText, String confirmText, int confirmColor, MessageListener listener) {
        build(context, title, message, showCancel, showCancel, cancelText, confirmText, confirmColor, listener);
    }

    private static void build(Context context, CharSequence title, CharSequence message, boolean cancelable,
            boolean showCancel, String cancelText, String confirmText, int confirmColor, MessageListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.setMessage(message);
        builder.setCancelable(cancelable);
        String confirm = TextUtils.isEmpty(confirmText) ? context.getString(R.string.dialog_confirm) : confirmText;
        builder.setPositiveButton(confirm, new ChoiceClickListener(listener, 1));
        if (showCancel) {
            String cancel = TextUtils.isEmpty(cancelText) ? context.getString(R.string.dialog_cancel) : cancelText;
            builder.setNegativeButton(cancel, new ChoiceClickListener(listener, 0));
        }
        AlertDialog dialog = builder.show();
        if (confirmColor != 0) {
            Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            if (button != null) button.setTextColor(confirmColor);
        }
        TextView messageView = dialog.findViewById(android.R.id.message);
        if (messageView != null) {
            messageView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /** The confirm dialog under the name most callers use. */
    public static void showConfirmDialog(Context context, CharSequence title, CharSequence message, boolean showCancel,
            String cancelText, String confirmText, int confirmColor, MessageListener listener) {
        show(context, title, message, showCancel, cancelText, confirmText, confirmColor, listener);
    }

    /**
     * The two-button dialog called on the PopupHolder instance (the launcher's agreement): both
     * buttons are always shown, listener gets 0 for cancelText's button and 1 for confirmText's;
     * cancelable false keeps back and outside taps from closing it without an answer.
     */
    public void showDialog(Context context, CharSequence title, CharSequence message, boolean cancelable,
            String cancelText, String confirmText, int confirmColor, MessageListener listener) {
        build(context, title, message, cancelable, true, cancelText, confirmText, confirmColor, listener);
    }

    /**
     * Shows a one-line input under title with message above it; the confirmed text goes to
     * listener. maxLength above 0 limits the text.
     */
    public static void showInputDialog(Context context, CharSequence title, CharSequence message, String text,
            String hint, int maxLength, InputSubmitListener listener) {
        EditText input = new EditText(context);
        input.setSingleLine(true);
        input.setText(text);
        input.setHint(hint);
        if (maxLength > 0) {
            input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        FrameLayout frame = new FrameLayout(context);
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        frame.setPadding(padding, 0, padding, 0);
        frame.addView(input);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (!TextUtils.isEmpty(message)) {
            builder.setMessage(message);
        }
        builder.setView(frame);
        builder.setNegativeButton(R.string.dialog_cancel, new EmptyClickListener(1));
        builder.setOnDismissListener(new HideKeyboardOnDismissListener(context, input));
        builder.setPositiveButton(R.string.dialog_confirm, (dialog, which) -> {
            if (listener != null) listener.onInputSubmit(input.getText().toString());
        });
        builder.show();
    }

    /**
     * Shows the long-press actions of anchorView in the action popup, below the pressed area
     * (bounds: [left, top, right, bottom] in the anchor); items are PopupMenuItem rows.
     */
    public void showPopup(View anchorView, float[] bounds, List<?> items) {
        DismissablePopupLayout layout = new DismissablePopupLayout(this, anchorView.getContext());
        for (Object item : items) {
            TextView row = new TextView(anchorView.getContext());
            row.setText(item instanceof PopupMenuItem ? ((PopupMenuItem) item).getText() : String.valueOf(item));
            row.setPadding(48, 24, 48, 24);
            row.setOnClickListener(view -> {
                window.dismissPopup();
                if (item instanceof PopupMenuItem) ((PopupMenuItem) item).getIClick().onClick();
            });
            layout.itemsContainer.addView(row);
        }
        window = new ActionPopupWindow(this, layout);
        window.setTouchInterceptor(new OutsideTouchListener(this, new RectF()));
        window.showAsDropDown(anchorView, (int) bounds[0], (int) bounds[3] - anchorView.getHeight());
    }
}
