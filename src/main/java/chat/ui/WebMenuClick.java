/*
 * Popup-menu click handler for the web view activity. The option index fixed at construction picks
 * which static handler runs: 0, 1 and 2 go to the first, second and third menu handlers. Any other
 * value, including a negative one, goes to onOtherMenuItemClick.
 */
package chat.ui;

import com.cyrovio.base.act.WKWebViewActivity;
import com.cyrovio.base.entity.PopupMenuItem;

public final class WebMenuClick implements PopupMenuItem.IClick {
    public final int option;
    public final WKWebViewActivity activity;
    public WebMenuClick(WKWebViewActivity activity,int option) {
        this.option = option;
        this.activity = activity;
    }
    @Override
    public final void onClick() {
        switch (this.option) {
            case 0:
                WKWebViewActivity.onFirstMenuItemClick(this.activity);
                break;
            case 1:
                WKWebViewActivity.onSecondMenuItemClick(this.activity);
                break;
            case 2:
                WKWebViewActivity.onThirdMenuItemClick(this.activity);
                break;
            default:
                WKWebViewActivity.onOtherMenuItemClick(this.activity);
                break;
        }
    }
}
