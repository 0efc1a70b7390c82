/*
 * Counterpart of SetFemaleSexClick that sends "sex" with the value "1" and builds the
 * androidx.media3.common.l_2 argument from owner, 1 and 6.
 */
package com.cyrovio.uikit.user;

import com.cyrovio.base.entity.BottomSheetItem;

import profile.UserModel;

public final class SetMaleSexClick implements BottomSheetItem.IBottomSheetClick {
    public final StateUpdater owner;

    public SetMaleSexClick(StateUpdater owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick() {
        String key = "sex";
        String value = String.valueOf(1);
        StateUpdater owner = this.owner;
        UserModel.instance.updateUserInfo(key, value, new androidx.media3.common.l_2(owner, 1, 6));
    }
}
