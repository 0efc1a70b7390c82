/*
 * Channel-member refresh listener that raises a shared MutableIntState counter by one on each
 * onRefresh callback, whatever the member or isEnd flag. Compose code reading the counter sees the
 * new value and can recompose. Both variants behave the same.
 */
package app.group.ui;

import androidx.compose.runtime.MutableIntState;

import com.cyrovio.imsdk.entity.WKChannelMember;
import com.cyrovio.imsdk.interfaces.IRefreshChannelMember;

public final class MemberRefreshListener implements IRefreshChannelMember {

    public final int variant;

    public final MutableIntState counter;

    public MemberRefreshListener(int variant, MutableIntState counter) {
        this.variant = variant;
        this.counter = counter;
    }

    @Override
    public final void onRefresh(WKChannelMember member, boolean isEnd) {
        switch (variant) {
            case 0: {
                int i = this.counter.getIntValue();
                MutableIntState state = counter;
                // For example, a counter at 4 becomes 5 after one callback, and an isEnd of true
                // does not stop later increments.
                state.setIntValue(i + 1);
                return;
            }
            default: {
                int i = this.counter.getIntValue();
                MutableIntState state = counter;
                state.setIntValue(i + 1);
                return;
            }
        }
    }
}
