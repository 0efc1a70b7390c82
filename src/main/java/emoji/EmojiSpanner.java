/*
 * Turns a string into spannable text with emoji images in place. The registry's pattern finds each
 * emoji token, and loadEmojiDrawable looks up and scales each one. A DrawableSpan then covers the
 * token's characters, and the result is set on the given view.
 */
package emoji;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import span.DrawableSpan;

public abstract class EmojiSpanner {
    private static final Pattern emojiFilter = Pattern.compile("<a.*?>.*?</a>");


    public static final int defaultFlags = 0;

    /**
     * Returns null when the registry has no drawable for the tag. Otherwise the bounds are the
     * intrinsic size times scale, truncated to whole pixels; for example, 45×45 at scale 0.5
     * becomes 22×22.
     */
    public static BitmapDrawable loadEmojiDrawable(Context context, String tag, float scale) {
        BitmapDrawable drawable = EmojiRegistry.registry.g(context, tag);
        if(null != drawable) {
            drawable.setBounds(0, 0, (int)(drawable.getIntrinsicWidth() * scale)
                    , (int)(drawable.getIntrinsicHeight() * scale));
        }
        return drawable;
    }

    public static void setEmojiText(Context context, View view, String emoji, float scale){
        // Null and empty text both become "", so the SpannableString and the matcher always get a
        // non-null string and nothing is matched.
        if(TextUtils.isEmpty(emoji)) {
            emoji = "";
        }

        SpannableString spannableString = new SpannableString(emoji);

        // The registry's a field is cast to a Pattern here, so each of its matches marks one emoji
        // token.
        Matcher localMatcher = ((Pattern) EmojiRegistry.registry.a).matcher(emoji);
        while (localMatcher.find()) {
            int start = localMatcher.start();
            int end = localMatcher.end();
            String pick = emoji.substring(start, end);
            Log.e("找到emoji：", pick + "_" + start + "_" + end + "_" + emoji.length());
            BitmapDrawable drawable = EmojiSpanner.loadEmojiDrawable(context, pick, scale);

            // A token with no drawable stays as plain characters.
            if (drawable != null) {
                DrawableSpan imageSpan = new DrawableSpan(drawable);
                spannableString.setSpan(imageSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // Views of any other type get no text.
        if( view instanceof TextView ){
            ((TextView)view).setText(spannableString);
        }
        else if(view instanceof EditText) {
            ((EditText)view).setText(spannableString);
        }
    }


}
