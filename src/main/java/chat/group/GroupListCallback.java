/*
 * Passes a fetched group list to the view with status 200 and an empty message. A failure passes
 * the code, the message and a null list.
 */
package chat.group;

import app.net.api.ResultCallback;

import java.util.List;

class GroupListCallback implements ResultCallback {

    public final GroupResultView view;
    public GroupListCallback(GroupResultView groupView) {
        this.view = groupView;
    }

    @Override
    public void onSuccess(Object obj) {
        List groupEntityList = (List) obj;
        this.view.onGroupListResult(200, "", groupEntityList);
    }

    @Override
    public void onFailure(int code, String msg) {
        this.view.onGroupListResult(code, msg, null);
    }

}
