/*
 * View contract that is told when authentication succeeds.
 */
package account.presenter;

import com.cyrovio.base.base.WKBaseView;

public interface AuthView extends WKBaseView {
    //认证成功
    void onAuthSuccess();
}
