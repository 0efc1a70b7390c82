package com.cyrovio.uikit.chat;

import kotlin.Unit;

/**
 * Menu action for one message: hides the menu, then hands $item to the handler on $menuHolder
 * chosen by $kind.
 */
public final class DismissMenuClick implements kotlin.jvm.functions.Function0 {
    public final int $kind;
    public final ChatViewModel $menuHolder;
    public final ChatMsgUi $item;
    public final androidx.compose.runtime.MutableState $showMenu$delegate;

    public DismissMenuClick(ChatViewModel chatViewModel, ChatMsgUi chatMsgUi, androidx.compose.runtime.MutableState showMenu, int kind) {
        $kind = kind;
        $menuHolder = chatViewModel;
        $item = chatMsgUi;
        $showMenu$delegate = showMenu;
    }

    @Override
    public final Object invoke() {
        // Every branch clears $showMenu$delegate before calling its handler, so the menu is
        // already closed when the handler runs. Kinds 0 to 5 are multi-select, flame, delete,
        // revoke, forward and reply; any other value copies.
        switch ($kind) {
            case 0:
                $showMenu$delegate.setValue(Boolean.FALSE);
                // Only valid for text messages: the body is cast to TextBody, and any other type
                // throws ClassCastException.
                $menuHolder.onMultiSelect.invoke(((TextBody) $item.body).text);
                break;
            case 1:
                $showMenu$delegate.setValue(Boolean.FALSE);
                $menuHolder.onFlame.invoke($item);
                break;
            case 2:
                $showMenu$delegate.setValue(Boolean.FALSE);
                $menuHolder.onDelete.invoke($item);
                break;
            case 3:
                $showMenu$delegate.setValue(Boolean.FALSE);
                $menuHolder.onRevoke.invoke($item);
                break;
            case 4:
                $showMenu$delegate.setValue(Boolean.FALSE);
                $menuHolder.onForward.invoke($item);
                break;
            case 5:
                $showMenu$delegate.setValue(Boolean.FALSE);
                $menuHolder.onReply.invoke($item);
                break;
            default:
                $showMenu$delegate.setValue(Boolean.FALSE);
                $menuHolder.onCopy.invoke($item);
                break;
        }
        return Unit.INSTANCE;
    }
}
