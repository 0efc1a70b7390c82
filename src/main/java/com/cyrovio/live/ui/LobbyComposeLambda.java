/*
 * Composable content lambda with two shapes chosen by kind: a message panel with an icon, title,
 * body and one action, or a conversation list. Each constructor fixes kind and packs its arguments
 * into the shared generic fields. invoke casts them back and forwards them with the composer it
 * receives as its first argument; its second argument is not read.
 */
package com.cyrovio.live.ui;

import androidx.compose.runtime.Composer;

import com.cyrovio.uikit.fragment.ConversationCallbacks;
import com.cyrovio.uikit.fragment.ConversationListContent2;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import kotlin.Function;
import kotlin.Unit;

public final class LobbyComposeLambda implements Function2 {
    public final int kind;
    public final Object icon;
    public final Object title;
    public final Object body;
    public final Object action;
    /**
     * Holds a Function0 for kind 0 and a Function1 for kind 1.
     */
    public final Function handler;
    public final int changed;
    public final int changed2;

public LobbyComposeLambda(androidx.compose.ui.graphics.vector.ImageVector icon, String title, String msg, String action, Function0 onAction, int changed, int changed2) {
        this.kind = 0;
        this.icon = icon;
        this.title = title;
        this.body = msg;
        this.action = action;
        this.handler = onAction;
        this.changed = changed;
        this.changed2 = changed2;
    }

    /**
     * This constructor reuses the fields: icon holds the top items, title the group items, body
     * the callbacks and action the nickname map.
     */
    public LobbyComposeLambda(List arg1, List arg2, ConversationCallbacks arg3, Map arg4, int arg5, int arg6, Function1 arg7, int dummy) {
        this.kind = 1;
        this.icon = arg1;
        this.title = arg2;
        this.body = arg3;
        this.action = arg4;
        this.changed = arg5;
        this.changed2 = arg6;
        this.handler = arg7;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (kind) {
        case 0:
            androidx.compose.ui.graphics.vector.ImageVector icon = (androidx.compose.ui.graphics.vector.ImageVector) this.icon;
            String title = (String) this.title;
            String body = (String) this.body;
            String action = (String) this.action;
            Function0 actionLambda = (Function0) handler;
            // changed is passed on with its lowest bit set; for example, 4 becomes 5 and 5 stays
            // 5.
            int changedA = androidx.compose.runtime.c_2.b0(changed | 1);
            LobbyComposablesKt.showMessage(icon, title, body, action, actionLambda, (Composer) arg1, changedA, changed2);
            return Unit.INSTANCE;
        // Every kind other than 0 lands here and is read with the second constructor's field
        // layout.
        default:
            List topItems = (List) this.icon;
            List groupItems = (List) this.title;
            ConversationCallbacks callbacks = (ConversationCallbacks) this.body;
            Map nicknames = (Map) this.action;
            Function1 onLongClick = (Function1) handler;
            int changed11 = androidx.compose.runtime.c_2.b0(391);
            ConversationListContent2.ConversationList(topItems, groupItems, callbacks, nicknames, changed, changed2, onLongClick, (Composer) arg1, changed11);
            return Unit.INSTANCE;
        }
    }

    }
