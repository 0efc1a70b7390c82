// Stand-in for XPopup's popup life-cycle states (XPopup is not served here).
package com.lxj.xpopup.enums;

public enum PopupStatus {
    Show,
    Showing,
    Dismiss,
    Dismissing
}
