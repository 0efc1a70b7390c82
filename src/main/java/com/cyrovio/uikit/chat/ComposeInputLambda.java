/*
 * Captures every argument of the chat input bar, so that invoke can later draw
 * ChatDetailComponents.chatInputBar with a composer. Those arguments are the text field value, the
 * flags for enabled, single line, read-only and focused, the item list, and the callbacks for
 * send, attach, emoji, voice, clear, focus, keyboard, menu, cancel and item clicks. Nothing is
 * computed here; the lambda only holds values and forwards them in one call.
 */
package com.cyrovio.uikit.chat;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;

public final class ComposeInputLambda implements kotlin.jvm.functions.Function2 {
    /**
     * The field is final, so showing a new text value means building a new lambda instance; invoke
     * keeps drawing the value captured here.
     */
    public final androidx.compose.ui.text.input.TextFieldValue $value;
    public final kotlin.jvm.functions.Function1 $onValueChange;
    public final kotlin.jvm.functions.Function0 $onSend;
    public final kotlin.jvm.functions.Function0 $onAttach;
    public final kotlin.jvm.functions.Function0 $onEmoji;
    public final boolean $enabled;
    public final kotlin.jvm.functions.Function0 $onVoice;
    public final boolean $singleLine;
    public final kotlin.jvm.functions.Function0 $onClear;
    public final boolean $readOnly;
    public final boolean $focused;
    public final kotlin.jvm.functions.Function0 $onFocus;
    public final kotlin.jvm.functions.Function1 $onKeyboard;
    public final kotlin.jvm.functions.Function1 $onMenu;
    public final kotlin.jvm.functions.Function0 $onCancel;
    /**
     * The list reference is stored as given and that same reference reaches chatInputBar, so
     * changes made to the list elsewhere are seen on the next invoke.
     */
    public final List $items;
    public final kotlin.jvm.functions.Function1 $onItemClick;

    /**
     * The constructor takes the arguments in the same order that invoke forwards them, so reading
     * the construction site against chatInputBar's signature lines up position by position.
     */
    public ComposeInputLambda(androidx.compose.ui.text.input.TextFieldValue textFieldValue, kotlin.jvm.functions.Function1 onValueChange, kotlin.jvm.functions.Function0 onSend, kotlin.jvm.functions.Function0 onAttach, kotlin.jvm.functions.Function0 onEmoji, boolean enabled, kotlin.jvm.functions.Function0 onVoice, boolean singleLine, kotlin.jvm.functions.Function0 onClear, boolean readOnly, boolean focused, kotlin.jvm.functions.Function0 onFocus, kotlin.jvm.functions.Function1 onKeyboard, kotlin.jvm.functions.Function1 onMenu, kotlin.jvm.functions.Function0 onCancel, List items, kotlin.jvm.functions.Function1 onItemClick, int changed) {
        $value = textFieldValue;
        $onValueChange = onValueChange;
        $onSend = onSend;
        $onAttach = onAttach;
        $onEmoji = onEmoji;
        $enabled = enabled;
        $onVoice = onVoice;
        $singleLine = singleLine;
        $onClear = onClear;
        $readOnly = readOnly;
        $focused = focused;
        $onFocus = onFocus;
        $onKeyboard = onKeyboard;
        $onMenu = onMenu;
        $onCancel = onCancel;
        $items = items;
        $onItemClick = onItemClick;
    }

    @Override
    public final Object invoke(final Object composer, final Object changed) {
        // Order must match Input's parameter list exactly: many neighbours share a type (kotlin.jvm.functions.Function0
        // callbacks, booleans, kotlin.jvm.functions.Function1 callbacks), so a swap still compiles and wires the wrong
        // handler. The flags are the fixed value 102236545, not the constructor's changed
        // argument.
        ChatDetailComponents.chatInputBar($value, $onValueChange, $onSend, $onAttach, $onEmoji, $enabled, $onVoice, $singleLine, $onClear, $readOnly, $focused, $onFocus, $onKeyboard, $onMenu, $onCancel, $items, $onItemClick, (Composer) composer, androidx.compose.runtime.c_2.b0(102236545));
        // Function2 requires an Object result, so Unit is returned once the bar has been emitted.
        return Unit.INSTANCE;
    }
}
