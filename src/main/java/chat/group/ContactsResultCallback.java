/*
 * Hands a contacts result to ContactsView.onResult as a status and a message. On success they are
 * read from the CommonResponse, and on failure the given code and message are passed through
 * unchanged.
 */
package chat.group;

import app.net.api.ResultCallback;

import com.cyrovio.base.net.entity.CommonResponse;
import com.cyrovio.uikit.contacts.ContactsView;

class ContactsResultCallback implements ResultCallback {

    public final ContactsView view;

    public ContactsResultCallback(ContactsView contactsView) {
        this.view = contactsView;
    }
    @Override
    public void onSuccess(Object obj) {
        CommonResponse commonResponse = (CommonResponse) obj;
        this.view.onResult(commonResponse.status, commonResponse.msg);
    }

    @Override
    public void onFailure(int code, String msg) {
        this.view.onResult(code, msg);
    }
}
