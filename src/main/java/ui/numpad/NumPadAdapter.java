/*
 * Supplies the cells of NumPwdView's number pad from its keyList, where each item is a Map whose
 * "name" entry is the key label. A view is reused by keeping its NumPadViewHolder in the view's
 * tag. Position 9 is a hidden, disabled blank cell, and position 11 hides its label and shows the
 * delete icon. Every other position shows its label and hides the icon.
 */
package ui.numpad;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import color.ColorCompat;
import app.skin.SkinUtils;

import com.cyrovio.base.views.pwdview.NumPwdView;
import com.cyrovio.droid.R;

import java.util.Map;

public final class NumPadAdapter extends BaseAdapter {
    public final NumPwdView pwdView;

    public NumPadAdapter(NumPwdView pwdView) {
        this.pwdView = pwdView;
    }

    @Override
    public int getCount() {
        return pwdView.keyList.size();
    }

    @Override
    public Object getItem(int position) {
        return pwdView.keyList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final NumPwdView pwdView = this.pwdView;
        final Context context = pwdView.context;
        NumPadViewHolder holder;
        if (convertView == null) {
            // The colour filter is applied only when a cell is inflated, so reused cells keep the
            // delete icon tinted with the primary text colour in MULTIPLY mode.
            convertView = View.inflate(context, R.layout.item_num_pwd, null);
			ImageView deleteSign = convertView.findViewById(R.id.delete_iv);
            Paint paint = SkinUtils.paint;
            deleteSign.setColorFilter(new PorterDuffColorFilter(ColorCompat.getColor(context, R.color.color_text_primary),
                    PorterDuff.Mode.MULTIPLY));
            holder = new NumPadViewHolder();
            holder.keyText = convertView.findViewById(R.id.btn_keys);
			holder.deleteIcon = convertView.findViewById(R.id.delete_iv);
            convertView.setTag(holder);
        } else {
            // A reused view carries the holder set when it was inflated, so the lookups by id are
            // not repeated.
            holder = (NumPadViewHolder) convertView.getTag();
        }

        // The "name" value must be a CharSequence, because any other type fails this cast.
        holder.keyText.setText((CharSequence) ((Map) pwdView.keyList.get(position)).get("name"));
        // Enabled is reset on every bind, because a reused cell may come from position 9, where it
        // was disabled.
        holder.keyText.setEnabled(true);

        // 自定义键盘 处理 空白键 和 删除键
        if (position == 9 || position == 11) {
            holder.keyText.setBackgroundResource(R.color.color_divider_numpad);
            holder.keyText.setVisibility(View.GONE);
            if (position == 9) {
                holder.keyText.setEnabled(false);
            } else {
				holder.keyText.setVisibility(View.GONE);
				holder.deleteIcon.setVisibility(View.VISIBLE);
			}
        } else {
            // Ordinary keys restore label visibility and hide the icon, which clears the state a
            // reused delete cell carried.
            holder.keyText.setVisibility(View.VISIBLE);
			holder.deleteIcon.setVisibility(View.GONE);
        }

        return convertView;
    }
}
