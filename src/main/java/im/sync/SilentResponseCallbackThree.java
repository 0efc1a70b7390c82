/*
 * Casts a successful result to CommonResponse and does nothing further with it. Failure codes and
 * messages are ignored, so the caller never learns the outcome.
 */
package im.sync;

import app.net.api.ResultCallback;

import com.cyrovio.base.net.entity.CommonResponse;

class SilentResponseCallbackThree implements ResultCallback {

    public SilentResponseCallbackThree() {
    }

	@Override
    public void onSuccess(Object data) {
        final CommonResponse result = (CommonResponse) data;
    }

    @Override
    public void onFailure(
            int code,
            String msg
    ) {
    }
}
