/*
 * Watches a password field, and when its text becomes exactly one character, rebuilds
 * pwdView.pwdText from all six fields and checks the entered chat password. The entry is hashed
 * together with the user id and compared with the stored chat_pwd. A match resets the
 * remaining-attempts counter to 3 and opens the chat. A mismatch either shows an error dialog and
 * decrements the counter, or, once the counter is 0, clears the channel's messages. Whenever the
 * entered password is non-empty, the dialog is dismissed after the check.
 */
package ui.numpad;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.widget.Toast;

import androidx.camera.core.impl.a2_2;
import androidx.camera.core.impl.j0_2;

import app.channel.ChannelClickData;
import app.chat.callback.ChatCallbacks;
import app.chat.launch.ChatOpener;
import app.chat.util.BottomSheetDialogs;
import app.chat.util.PopupHolder;
import app.chat.util.UiUtils2;
import app.AppContextHolder;
import app.jobs.ChannelManager2;
import app.skin.SkinUtils;

import com.cyrovio.base.config.AppConfig;
import com.cyrovio.base.config.AppConfigStore;
import com.cyrovio.base.views.pwdview.NumPwdView;
import com.cyrovio.droid.R;
import com.cyrovio.imsdk.WKIM;
import com.cyrovio.imsdk.entity.WKChannel;
import com.cyrovio.imsdk.manager.MsgManager;

import java.text.MessageFormat;

public final class PwdTextWatcher implements TextWatcher {
    public final NumPwdView pwdView;
    public final PwdDialogData dialogData;

    public PwdTextWatcher(NumPwdView pwdView, PwdDialogData dialogData) {
        this.pwdView = pwdView;
        this.dialogData = dialogData;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Clearing a field sets it to an empty string, so only a newly typed digit triggers the
        // check.
        if (s.toString().length() == 1) {
            final NumPwdView pwdView = this.pwdView;
            // pwdText is rebuilt from scratch each time. For example, fields "1","2","","","",""
            // give "12", since the format only concatenates its two arguments.
            pwdView.pwdText = "";
            // 获取输入的 PWD
            for (int i = 0; i < 6; i++) {
                String temp = pwdView.pwdEditTexts[i].getText().toString().trim();
                pwdView.pwdText = MessageFormat.format("{0}{1}", pwdView.pwdText, temp);
            }

            // The dialog data's fields b, c and d are read as the NumPwdView, the ChannelManager2
            // and the Dialog, so they must hold those types.
            j0_2 dialogData = (j0_2) this.dialogData;
            NumPwdView pwdView2 = (NumPwdView) dialogData.b;
            ChannelManager2 manager = (ChannelManager2) dialogData.c;
            Dialog dialog = (Dialog) dialogData.d;
            String pwd = pwdView2.getNumPwd();
            // If getNumPwd returns an empty value, nothing further happens and the dialog stays
            // open.
            if (!TextUtils.isEmpty(pwd)) {
                final ChannelClickData clickData = manager.clickData;
                // The comparison uses md5Hex of the text built by a2_2.y from the entry with the
                // signed-in uid appended, not the raw digits.
                pwd = UiUtils2.md5Hex(a2_2.y(pwd).append(AppConfig.getUid()).toString());
                if (pwd.equals(AppConfig.getUserInfo().chat_pwd)) {
                    // A correct entry restores the full allowance of 3 before the chat opens.
                    AppConfigStore.getInstance().putInt("wk_chat_pwd_count", 3);
                    ChatOpener.open(clickData);
                } else {
                    // An unset counter counts as 3. Wrong entries then read 3, 2 and 1 and store
                    // 2, 1 and 0, so the fourth wrong entry in a row clears the messages.
                    final int result = AppConfigStore.getInstance().preferences.getInt("wk_chat_pwd_count", 3);
                    if (result == 0) {
                        // 设置为 0
                        AppConfigStore.getInstance().putInt("wk_chat_pwd_count", 0);
                        MsgManager msgManager = WKIM.getInstance().getMsgManager();
                        final WKChannel channel = manager.channel;
                        msgManager.clearWithChannel(channel.channelID, channel.channelType);
                        String msg = clickData.context.getString(R.string.chat_msg_is_cleard);
                        // The toast is shown at the top of the screen, offset 400 pixels down.
                        final Toast toast = Toast.makeText(AppContextHolder.AppContextHolder.e(), msg, Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.TOP, 0, 400);
                        toast.show();
                    } else {
                        final Context timeFormat = clickData.context;
                        // The remaining count fills both placeholders of the forget-password text.
                        String cancelBtnTxt2 = String.format(timeFormat.getString(R.string.forget_chat_pwd), result, result);

                        BottomSheetDialogs dialogUtils = PopupHolder.instance;
                        Paint paint = SkinUtils.paint;
                        // The two-button dialog of the PopupHolder instance (the cancel and reset buttons).
                        dialogUtils.showDialog(
                                timeFormat,
                                timeFormat.getString(R.string.chat_pwd_error),
                                cancelBtnTxt2,
                                false,
                                timeFormat.getString(R.string.cancel),
                                timeFormat.getString(R.string.chat_pwd_reset_pwd),
                                0xFF4EA4F6,
                                new ChatCallbacks(23)
                        );
                        // The counter is decremented only after the dialog has been shown for the
                        // current count.
                        AppConfigStore.getInstance().putInt("wk_chat_pwd_count", result - 1);
                    }
                }
                // The dialog closes after both a correct and a wrong entry.
                dialog.dismiss();
            }
        }
    }
}
