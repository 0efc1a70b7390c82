/*
 * Zero-argument action whose five Object slots are reinterpreted per kind. Kind 0 treats source as
 * a map from a group key to a list position. When the key is present, it launches a coroutine in
 * scope that carries the LazyListState in target and that position; when the key is absent, it
 * does nothing and returns. Any other kind closes the dialog state held in key, then shows a
 * delete-chat confirmation popup through PopupHolder, passing the ConversationCallbacks and the
 * message to the confirm action.
 */
package com.cyrovio.uikit.fragment;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import app.chat.util.PopupHolder;
import com.cyrovio.droid.R;
import com.cyrovio.imsdk.entity.WKUIConversationMsg;

import java.util.Map;

public final class ContactsActionCallback implements kotlin.jvm.functions.Function0 {
    /**
     * Only 0 selects the scroll branch and every other value runs the delete-confirmation branch,
     * so callers must fill the slots to match the kind.
     */
    public final int kind;
    public final Object source;
    public final Object key;
    public final Object scope;
    public final Object target;

    public ContactsActionCallback(Object source, Object key, Object scope, Object target, int kind) {
        this.kind = kind;
        this.source = source;
        this.key = key;
        this.scope = scope;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        kotlin.Unit unit = kotlin.r_2.a;
        Object target = this.target;
        Object scope = this.scope;
        Object key = this.key;
        Object source = this.source;
        switch (kind) {
            case 0:
                // 滚动到该分组所在的位置
                Integer index = (Integer) ((Map) source).get((String) key);
                if (index != null) {
                    int position = index.intValue();
                    kotlinx.coroutines.a0_2.w((kotlinx.coroutines.CoroutineScope) scope, null, null, new ContactsScreenKt$ContactsScreen$2$2$2$1$1$1$1$1((androidx.compose.foundation.lazy.LazyListState) target, position, null), 3);
                }
                return unit;
            default:
                Context context = (Context) source;
                MutableState showDialogState = (MutableState) key;
                ConversationCallbacks conversationCallbacks = (ConversationCallbacks) scope;
                WKUIConversationMsg msg = (WKUIConversationMsg) target;
                showDialogState.setValue(Boolean.FALSE);
                PopupHolder.instance.show(context, "删除聊天", "确定删除该聊天吗?", true, "", "删除", context.getColor(R.color.red),
                    new androidx.camera.core.s(conversationCallbacks, msg, 24));
                return unit;
        }
    }

}
