/*
 * Bottom-sheet click that sends the profile field "sex" with the value "0" through
 * UserModel.updateUserInfo, passing an androidx.media3.common.l_2 built from owner, 0 and 6 as the
 * third argument.
 */
package com.cyrovio.uikit.user;

import com.cyrovio.base.entity.BottomSheetItem;

import profile.UserModel;

public final class SetFemaleSexClick implements BottomSheetItem.IBottomSheetClick {
    public final StateUpdater owner;

    public SetFemaleSexClick(StateUpdater owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick() {
        String key = "sex";
        String value = String.valueOf(0);
        StateUpdater owner = this.owner;
        UserModel.instance.updateUserInfo(key, value, new androidx.media3.common.l_2(owner, 0, 6));
    }
}
