package account.presenter;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import app.net.api.ResultCallback;

import java.util.List;

import torrifen.groupui.GroupUi;

/**
 * Sends results to GroupUi.show on the presenter's target, which must be an SnapshotStateList or the cast fails.
 */
public final class ListResultCallback implements ResultCallback {
    public final ResultDispatcher presenter;

    public ListResultCallback(ResultDispatcher resultdispatcher) {
        this.presenter = resultdispatcher;
    }

    @Override
    public final void onFailure(int code, String msg) {
        // A failure always passes a null list.
        GroupUi.show((SnapshotStateList) this.presenter.target, code, msg, null);
    }

    @Override
    public final void onSuccess(Object obj) {
        // A success is reported as code 200 with an empty message.
        GroupUi.show((SnapshotStateList) this.presenter.target, 200, "", (List) obj);
    }
}
