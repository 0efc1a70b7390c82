/*
 * Turns taps on the number pad into edits of NumPwdView's six password fields. currentIndex points
 * at the last filled field and is -1 when none is filled.
 */
package ui.numpad;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.cyrovio.base.views.pwdview.NumPwdView;

import java.util.Map;

public final class NumPadItemClickListener implements AdapterView.OnItemClickListener {
    public final NumPwdView pwdView;

    public NumPadItemClickListener(NumPwdView pwdView) {
        this.pwdView = pwdView;
    }

    @Override
    public void onItemClick(
            AdapterView<?> parent,
            View view,
            int position,
            long id
    ) {
        final NumPwdView pwdView = this.pwdView;
        final EditText[] pwdEtArr = pwdView.pwdEditTexts;
        // Positions 0 to 8 and 10 are digit keys, 9 is ignored and 11 deletes. The index is
        // incremented before writing, so from -1 the first digit fills field 0, and once it
        // reaches 5 further digits are ignored.
        if (position < 11 && position != 9) {
            // 0~9 按键
            if ((pwdView.currentIndex >= -1 && pwdView.currentIndex < 5)) {
                // 设置当前焦点的 EditTextView 的文本内容
                pwdEtArr[++pwdView.currentIndex].setText((CharSequence) ((Map) pwdView.keyList.get(position)).get("name"));
            }
        } else if (position == 11) {
            // 删除按键
            if ((pwdView.currentIndex - 1) >= -1) {
                // Delete clears the field at currentIndex and then steps back; when currentIndex
                // is already -1, nothing happens.
                pwdEtArr[pwdView.currentIndex--].setText("");
            }
        }
    }
}
