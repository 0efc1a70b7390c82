/*
 * Compose action with two uses, chosen by the constructor. Mode 0 checks a send-red-packet form
 * held in MutableStates. The count must parse to a positive int within the member limit, the
 * amount must parse to a BigDecimal above zero, and a wallet with a currency must be picked. The
 * first failed check shows a toast and stops, and only a full pass sets the confirm flag. Mode 1
 * collects the uids of the selected members and asks the group model to add them, guarded by a
 * busy flag.
 */
package com.cyrovio.wallet.ui.redpacket;

import android.widget.Toast;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.cyrovio.base.base.WKBaseModel;
import com.cyrovio.imsdk.entity.WKChannelMember;
import com.cyrovio.wallet.entity.WalletInfo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.ListIterator;

import app.AppContextHolder;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;
import member.GroupModel;
import member.GroupService;
import member.MemberPresenter;
import member.MemberRequestListener;
import member.MemberResultCallback;
import util.TextFormat;

public final class RedPacketSendAction implements Function0 {
    public final int mode;
    /**
     * In mode 1 this holds the request type instead: 0 calls the addMembers service and 1 calls
     * updateMembers.
     */
    public final int maxCount;
    public final MutableState countInput;
    public final Object amountInput;
    /**
     * These fields are reused by mode 1: amountInput holds the selected-member list, walletInput
     * the MemberPresenter and confirmFlag the channel id, while countInput becomes the busy flag.
     */
    public final Object walletInput;
    public final Object confirmFlag;

    public RedPacketSendAction(int maxCount, MutableState countInput, MutableState amountInput, MutableState walletInput, MutableState confirmFlag) {
        this.mode = 0;
        this.maxCount = maxCount;
        this.countInput = countInput;
        this.amountInput = amountInput;
        this.walletInput = walletInput;
        this.confirmFlag = confirmFlag;
    }

    // Mode 0 validates the red packet form; mode 1 submits the selected members.
    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                State amount = (MutableState) this.amountInput;
                State wallet = (MutableState) this.walletInput;
                MutableState confirm = (MutableState) this.confirmFlag;
                // Blank, non-numeric or overflowing text gives null and so count 0. For example, "
                // 12 " parses to 12, but "abc" becomes 0 and hits the first toast.
                Integer parsedCount = StringsKt.toIntOrNull(StringsKt.trim((String) this.countInput.getValue()).toString());
                int count;
                if (parsedCount != null) {
                    count = parsedCount;
                } else {
                    count = 0;
                }
                if (count <= 0) {
                    Toast toast = Toast.makeText(AppContextHolder.INSTANCE.getContext(), "请输入正确的红包个数", 0);
                    toast.setGravity(48, 0, 400);
                    toast.show();
                } else {
                    int limit = this.maxCount;
                    // A limit of zero or less disables the upper bound. With maxCount 8, a count
                    // of 9 is rejected and the toast shows 8 between the two text pieces.
                    if (limit > 0 && count > limit) {
                        String message = TextFormat.surround(limit, "红包个数不能超过群成员数（", "）");
                        Toast toast = Toast.makeText(AppContextHolder.INSTANCE.getContext(), message, 0);
                        toast.setGravity(48, 0, 400);
                        toast.show();
                    } else {
                        Object parsedAmount;
                        try {
                            parsedAmount = new BigDecimal(StringsKt.trim((String) amount.getValue()).toString()); // Result.constructor-impl is the value itself
                        } catch (Throwable throwable) {
                            parsedAmount = ResultKt.createFailure(throwable); // a failed Result is its Result.Failure
                        }
                        BigDecimal bigDecimal = BigDecimal.ZERO;
                        // A parse failure is treated as zero, so both "abc" and "0.00" fail this
                        // check, while "0.01" passes.
                        if (((BigDecimal) (parsedAmount instanceof Result.Failure ? bigDecimal : parsedAmount)).compareTo(bigDecimal) <= 0) {
                            Toast toast = Toast.makeText(AppContextHolder.INSTANCE.getContext(), "请输入正确的金额", 0);
                            toast.setGravity(48, 0, 400);
                            toast.show();
                        } else {
                            WalletInfo walletInfo = (WalletInfo) wallet.getValue();
                            // A null wallet and a wallet with a null currency are both rejected
                            // here.
                            if ((walletInfo != null ? walletInfo.getCurrency() : null) == null) {
                                Toast toast = Toast.makeText(AppContextHolder.INSTANCE.getContext(), "请选择货币", 0);
                                toast.setGravity(48, 0, 400);
                                toast.show();
                            } else {
                                // Reached only after every check passes; this method never sets
                                // the flag back to false.
                                confirm.setValue(Boolean.TRUE);
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.snapshots.SnapshotStateList allSelected = (androidx.compose.runtime.snapshots.SnapshotStateList) this.amountInput;
                MemberPresenter presenter = (MemberPresenter) this.walletInput;
                String channelId = (String) this.confirmFlag;
                // An empty selection does nothing and leaves the busy flag unchanged.
                if (!allSelected.isEmpty()) {
                    MutableState selecting = this.countInput;
                    if (!(Boolean) selecting.getValue()) {
                        // Set before any request starts, so another invoke while it stays true
                        // returns at the check above without sending.
                        selecting.setValue(Boolean.TRUE);
                        // collectionSizeOrDefault returns the size of a collection, so the uid
                        // list is sized to the selection.
                        ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(allSelected, 10));
                        ListIterator iterator = allSelected.listIterator();
                        while (true) {
                            java.util.ListIterator stateIterator = (java.util.ListIterator) iterator;
                            if (!stateIterator.hasNext()) {
                                break;
                            }
                            arrayList.add(((WKChannelMember) stateIterator.next()).memberUID);
                        }
                        int type = this.maxCount;
                        // Types other than 0 and 1 send no request, though the busy flag has
                        // already been set.
                        if (type != 0) {
                            if (type == 1) {
                                GroupModel.INSTANCE.updateMembers(channelId, "add", arrayList, new MemberResultCallback(presenter, 0));
                            }
                        } else {
                            WKBaseModel model = GroupModel.INSTANCE;
                            MemberResultCallback callback = new MemberResultCallback(presenter, 0);
                            // The uids are copied into a fresh list before being passed to
                            // addMembers.
                            ArrayList uids = new ArrayList<>();
                            uids.addAll(arrayList);
                            model.request(WKBaseModel.createService(GroupService.class).addMembers(channelId, uids), new MemberRequestListener(callback));
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }

    public RedPacketSendAction(androidx.compose.runtime.snapshots.SnapshotStateList allSelected, int type, MemberPresenter presenter, String channelId, MutableState selecting) {
        this.mode = 1;
        this.amountInput = allSelected;
        this.maxCount = type;
        this.walletInput = presenter;
        this.confirmFlag = channelId;
        this.countInput = selecting;
    }
}
