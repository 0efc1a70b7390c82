package com.cyrovio.uikit.chat;

import kotlin.Unit;

/**
 * Menu action for one message: hides the menu, then hands $item to the handler on $menuHolder
 * chosen by $kind.
 */
public final class DismissMenuClick implements kotlin.jvm.functions.Function0 {
    public final int $kind;
    public final ChatActions $menuHolder;
    public final ChatMsgUi $item;
    public final androidx.compose.runtime.MutableState $showMenu$delegate;

    public DismissMenuClick(ChatActions chatViewModel, ChatMsgUi chatMsgUi, androidx.compose.runtime.MutableState showMenu, int kind) {
        $kind = kind;
        $menuHolder = chatViewModel;
        $item = chatMsgUi;
        $showMenu$delegate = showMenu;
    }

    @Override
    public final Object invoke() {
        // Every branch clears $showMenu$delegate before calling its handler, so the menu is
        // already closed when the handler runs. Kinds 0 to 6 are the menu's entries in order
        // (SharedLambda 9-15: copy, reply, forward, favorite, multi-select, revoke, delete). The
        // first commit read the handlers in another order (kind 2, forward, deleted the message);
        // each kind now calls the handler its label names.
        switch ($kind) {
            case 0:
                $showMenu$delegate.setValue(Boolean.FALSE);
                // Only valid for text messages: the body is cast to TextBody, and any other type
                // throws ClassCastException.
                $menuHolder.getOnCopy().invoke(((TextBody) $item.getBody()).getText());
                break;
            case 1:
                $showMenu$delegate.setValue(Boolean.FALSE);
                $menuHolder.getOnReply().invoke($item);
                break;
            case 2:
                $showMenu$delegate.setValue(Boolean.FALSE);
                $menuHolder.getOnForward().invoke($item);
                break;
            case 3:
                $showMenu$delegate.setValue(Boolean.FALSE);
                $menuHolder.getOnFavorite().invoke($item);
                break;
            case 4:
                $showMenu$delegate.setValue(Boolean.FALSE);
                $menuHolder.getOnSelect().invoke($item);
                break;
            case 5:
                $showMenu$delegate.setValue(Boolean.FALSE);
                $menuHolder.getOnRevoke().invoke($item);
                break;
            default:
                $showMenu$delegate.setValue(Boolean.FALSE);
                $menuHolder.getOnDelete().invoke($item);
                break;
        }
        return Unit.INSTANCE;
    }
}
