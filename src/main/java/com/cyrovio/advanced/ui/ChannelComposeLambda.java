/*
 * Wraps one of several composable calls as a two-argument function that Compose invokes with a
 * Composer and a boxed Integer of change flags. Each instance captures up to two objects and a
 * boolean. invoke casts the captured objects to the types its kind requires, passes them and the
 * boolean to the chosen composable, and returns Unit. Neither constructor checks that first and
 * second match the kind, so a mismatch only shows up as a ClassCastException on the first invoke.
 */
package com.cyrovio.advanced.ui;

import androidx.compose.runtime.c_2;
import androidx.compose.runtime.Composer;

import com.cyrovio.base.ui.components.l8.L8RoadType;
import com.cyrovio.base.ui.components.l8.ComposeComponents;
import com.cyrovio.imsdk.entity.WKChannelMember;
import com.cyrovio.uikit.chat.ChatDetailScreenUtils;

/**
 * Compose content lambdas; {@code kind} selects the content that {@link #invoke} emits.
 */
public final class ChannelComposeLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Values 0 to 5 each pick one composable; every other value, negative ones included, falls
     * through to the group member row in the default branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final boolean flag;

    /**
     * marker is accepted but never stored or read.
     */
    public ChannelComposeLambda(Object first, Object second, boolean flag, int marker, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object composerObject, Object flags) {
        int kind = this.kind;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (kind) {
            case 0: {
                String title = (String) this.first;
                String str = (String) this.second;
                // In every branch the incoming flags are unboxed and then discarded; the callee
                // receives a fixed value from c_2.b0 instead.
                Composer composer = (Composer) composerObject;
                ((Integer) flags).intValue();
                ChatUiScreensKt.TitleWithSubtitle(title, str, this.flag, composer, c_2.b0(385));
                return unit;
            }
            case 1: {
                kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) this.first;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.second;
                Composer composer = (Composer) composerObject;
                ((Integer) flags).intValue();
                // This callee takes its changed value first and the composer second, ahead of
                // modifier, onClick and flag, unlike the other branches.
                com.cyrovio.base.ui.components.l8.BetPanelComponents.drawActionButton(c_2.b0(55), composer, modifier, onClick, this.flag);
                return unit;
            }
            case 2: {
                L8RoadType l8RoadType = (L8RoadType) this.first;
                kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) this.second;
                Composer composer = (Composer) composerObject;
                ((Integer) flags).intValue();
                ComposeComponents.drawRoadTypeItem(l8RoadType, this.flag, onClick, composer, c_2.b0(1));
                return unit;
            }
            case 3: {
                com.cyrovio.uikit.chat.ChatChoice chatChoice = (com.cyrovio.uikit.chat.ChatChoice) this.first;
                kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) this.second;
                Composer composer = (Composer) composerObject;
                ((Integer) flags).intValue();
                ChatDetailScreenUtils.ChatSelectionItem(chatChoice, this.flag, onClick, composer, c_2.b0(1));
                return unit;
            }
            case 4: {
                com.cyrovio.uikit.chat.search.date.DayCell dayCell = (com.cyrovio.uikit.chat.search.date.DayCell) this.first;
                kotlin.jvm.functions.Function1 onSelect = (kotlin.jvm.functions.Function1) this.second;
                Composer composer = (Composer) composerObject;
                ((Integer) flags).intValue();
                com.cyrovio.uikit.chat.search.date.SearchWithDateScreenKt.DateCell(dayCell, this.flag, onSelect, composer, c_2.b0(1));
                return unit;
            }
            case 5: {
                menu.AppIconDrawable menuEntry = (menu.AppIconDrawable) this.first;
                kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) this.second;
                Composer composer = (Composer) composerObject;
                ((Integer) flags).intValue();
                com.cyrovio.uikit.fragment.ContactsScreenKt.SettingsRow(menuEntry, this.flag, onClick, composer, c_2.b0(1));
                return unit;
            }
            // Reached for any kind outside 0 to 5, so first must then be a WKChannelMember and
            // second a Function0.
            default: {
                WKChannelMember wKChannelMember = (WKChannelMember) this.first;
                kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) this.second;
                Composer composer = (Composer) composerObject;
                ((Integer) flags).intValue();
                com.cyrovio.uikit.group.GroupComposables.GroupMemberItem(wKChannelMember, this.flag, onClick, composer, c_2.b0(1));
                return unit;
            }
        }
    }

    /**
     * Typing second as kotlin.Function suits the branches that cast it to Function0 or Function1,
     * which are kinds 2 to 5 and the default. Kinds 0 and 1 need a String or a Modifier there,
     * which only the other constructor accepts.
     */
    public ChannelComposeLambda(Object first, boolean flag, kotlin.Function second, int marker, int kind) {
        this.kind = kind;
        this.first = first;
        this.flag = flag;
        this.second = second;
    }
}
