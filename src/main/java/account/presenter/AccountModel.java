/*
 * Sends three kinds of update request. Each method builds a new HashMap body, creates the service
 * for that one call and passes its call to the base request helper. The result callback wraps the
 * caller's ErrorCallback, so status and message are reported there.
 */
package account.presenter;

import com.cyrovio.base.base.WKBaseModel;

import api.ForwardingStatusCallback;
import api.SettingApi;

import app.net.api.ErrorCallback;

import java.util.HashMap;
import java.util.List;

public final class AccountModel extends WKBaseModel {
    /**
     * id is passed to setMemberState beside the body. The body holds member_uid, action and key,
     * with both ints boxed.
     */
    public void updateMemberState(String id, String memberUid, int action, int key, ErrorCallback errorcallback) {
        HashMap hashMap = new HashMap();
        hashMap.put("member_uid", memberUid);
        hashMap.put("action", Integer.valueOf(action));
        hashMap.put("key", Integer.valueOf(key));
        request(WKBaseModel.createService(MemberApi.class).setMemberState(id, hashMap), new PhoneResultCallback(errorcallback));
    }

    public void updateMemberUids(String id, String subId, List list, ErrorCallback errorcallback) {
        HashMap hashMap = new HashMap();
        hashMap.put("uids", list);
        request(WKBaseModel.createService(MemberApi.class).setMemberUids(id, subId, hashMap), new UsernameResultCallback(errorcallback));
    }

    /**
     * The setting name itself becomes the only body key, so updateIntSetting("mute", 1, cb) sends
     * {mute: 1}.
     */
    public void updateIntSetting(String key, int value, ErrorCallback errorcallback) {
        HashMap hashMap = new HashMap();
        hashMap.put(key, Integer.valueOf(value));
        request(WKBaseModel.createService(SettingApi.class).updateMySetting(hashMap), new ForwardingStatusCallback(errorcallback));
    }
}
