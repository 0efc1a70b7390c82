/*
 * Turns text entered by the user into a friend request through
 * FriendServiceHolder.instance.addFriend, sending the chosen person's uid and vercode with the
 * text. Kind 0 reads these from a MailListEntity and reports through a MailListCallback of kind 0
 * bound to the activity. Other kinds read the UserInfo inside a SearchUserEntity and report
 * through kind 3 bound to a MutableState.
 */
package com.cyrovio.uikit.search;

import androidx.compose.runtime.MutableState;

import com.cyrovio.uikit.enity.MailListEntity;
import com.cyrovio.uikit.enity.UserInfo;

import callback.TextCallback;
import friends.FriendService;
import friends.FriendServiceHolder;

/** Sends a friend request with the entered text as the request message. */
public final class SearchInputCallback implements TextCallback {
    /**
     * With kind 0, first is a MailListEntity and second the activity; any other kind expects a
     * SearchUserEntity and a MutableState state.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * No check ties kind to the argument types, so a mismatch surfaces as ClassCastException only
     * when onText runs.
     */
    public SearchInputCallback(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onText(String content) {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                {
                    MailListEntity entity = (MailListEntity) first;
                    MailListComposeActivity activity = (MailListComposeActivity) second;
                    FriendServiceHolder.instance.addFriend(entity.uid, entity.vercode, content, new MailListCallback(activity, 0));
                    return;
                }
            default:
                {
                    SearchUserEntity entity = (SearchUserEntity) first;
                    MutableState state = (MutableState) second;
                    FriendService service = FriendServiceHolder.instance;
                    // entity.data must be set, or reading its uid fails with NullPointerException.
                    UserInfo data = entity.data;
                    service.addFriend(data.uid, data.vercode, content, new MailListCallback(state, 3));
                    return;
                }
        }
    }
}
