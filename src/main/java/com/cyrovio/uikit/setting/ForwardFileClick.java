/*
 * Bottom sheet action that builds a MultiTypeHandler with 1 and passes it to ConstantsHolder.lock
 * with the key "forward_file".
 */
package com.cyrovio.uikit.setting;

import com.cyrovio.base.entity.BottomSheetItem;

import app.push2.MultiTypeHandler;

import app.sort.ConstantsHolder;

public final class ForwardFileClick implements BottomSheetItem.IBottomSheetClick {
    @Override
    public final void onClick() {
        MultiTypeHandler h = new MultiTypeHandler(1);
        ConstantsHolder.lock.invoke(h, "forward_file");
    }
}
