package account.presenter;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.widget.Toast;

import app.net.api.ErrorCallback;

import appcontext.ContextProvider;

import chat.group.ChannelMemberRepository;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the group management pages (settings switches, managers, new owner, member
 * picks): each request's answer goes to the view, onAuthSuccess on 200, otherwise hideLoading and
 * a toast with the server's message.
 */
public final class MemberPickerFactory implements ErrorCallback, member.MemberPresenter {
    public final Context context;
    public final WeakReference<AuthView> viewRef;

    public MemberPickerFactory(Context context, AuthView view) {
        this.context = context;
        this.viewRef = new WeakReference<>(view);
    }

    /** Does nothing once the view reference has been cleared. */
    @Override
    public void notifyError(int code, String msg) {
        AuthView view = viewRef.get();
        if (view == null) {
            return;
        }
        if (code == 200) {
            view.onAuthSuccess();
            return;
        }
        view.hideLoading();
        Toast toast = Toast.makeText(ContextProvider.instance.getContext(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP, 0, 400);
        toast.show();
    }

    /** A group switch (forbidden, invite, forbidden_add_friend, allow_view_history_msg) set to 0 or 1. */
    public void updateSetting(String groupNo, String key, int value) {
        ChannelMemberRepository.INSTANCE.updateGroupSetting(groupNo, key, value, this);
    }

    /** Picked members: mode 1 go to the blacklist, mode 2 the first becomes owner, else they become managers. */
    public void onMembersSelected(String groupNo, int mode, List<String> uids) {
        if (uids == null || uids.isEmpty()) {
            return;
        }
        if (mode == 1) {
            ChannelMemberRepository.INSTANCE.blacklist(groupNo, new ArrayList<>(uids), true, this);
        } else if (mode == 2) {
            transferOwner(groupNo, uids.get(0));
        } else {
            ChannelMemberRepository.INSTANCE.addManagers(groupNo, new ArrayList<>(uids), this);
        }
    }

    public void transferOwner(String groupNo, String uid) {
        ChannelMemberRepository.INSTANCE.transferOwner(groupNo, uid, this);
    }

    public void removeManager(String groupNo, String uid) {
        ArrayList<String> uids = new ArrayList<>();
        uids.add(uid);
        ChannelMemberRepository.INSTANCE.removeManagers(groupNo, uids, this);
    }

    /** The member picker in "add managers" mode (type 0), started for a result. */
    public Intent selectManagerIntent(Context context, String groupNo) {
        Intent intent = new Intent();
        intent.setClassName(context, "com.cyrovio.groupmanage.ui.ChooseNormalMembersComposeActivity");
        intent.putExtra("groupId", groupNo);
        intent.putExtra("type", 0);
        return intent;
    }
}
