/*
 * Stores a fetched sensitive-words result. Its version is always written to preferences, while the
 * words object is kept in memory and saved as JSON only when its tips text is non-empty.
 */
package im.sync;

import android.content.SharedPreferences;
import android.text.TextUtils;

import app.chat.callback.ForwardSessionHolder;
import app.net.api.ModuleListParser;
import app.net.api.ResultCallback;

import com.cyrovio.base.config.AppConfigStore;
import com.cyrovio.uikit.enity.SensitiveWords;

class SensitiveWordsCallback implements ResultCallback {

    public SensitiveWordsCallback() {
    }

	@Override
    public void onSuccess(Object data) {
        final SensitiveWords result = (SensitiveWords) data;
        AppConfigStore store = AppConfigStore.getInstance();
        long version = result.version;
        SharedPreferences.Editor editor = store.editor;
        editor.putLong("wk_sensitive_words_version", version);
        editor.apply();
        // With empty tips the new version is still recorded, but the words kept earlier in memory
        // and in preferences are left as they were.
        if (!TextUtils.isEmpty(result.tips)) {
			ForwardSessionHolder.instance.sensitiveWords = result;
			// The whole result is serialised with the shared Moshi adapter and stored under
			// "wk_sensitive_words".
			String words = ModuleListParser.moshi.adapter(Object.class)
												 .toJson(result);
			AppConfigStore.getInstance().putString("wk_sensitive_words", words);
        }
    }

    @Override
    public void onFailure(int code, String msg) {
    }
}
