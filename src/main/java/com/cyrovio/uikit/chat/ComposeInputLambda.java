package com.cyrovio.uikit.chat;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;

/**
 * Draws ChatComposables.Input with the seventeen captured arguments.
 */
public final class ComposeInputLambda implements pe.p_2 {
    public final androidx.compose.ui.text.input.TextFieldValue $value;
    public final pe.l_2 $onValueChange;
    public final pe.a_2 $onSend;
    public final pe.a_2 $onAttach;
    public final pe.a_2 $onEmoji;
    public final boolean $enabled;
    public final pe.a_2 $onVoice;
    public final boolean $singleLine;
    public final pe.a_2 $onClear;
    public final boolean $readOnly;
    public final boolean $focused;
    public final pe.a_2 $onFocus;
    public final pe.l_2 $onKeyboard;
    public final pe.l_2 $onMenu;
    public final pe.a_2 $onCancel;
    public final List $items;
    public final pe.l_2 $onItemClick;

    public ComposeInputLambda(androidx.compose.ui.text.input.TextFieldValue textFieldValue, pe.l_2 onValueChange, pe.a_2 onSend, pe.a_2 onAttach, pe.a_2 onEmoji, boolean enabled, pe.a_2 onVoice, boolean singleLine, pe.a_2 onClear, boolean readOnly, boolean focused, pe.a_2 onFocus, pe.l_2 onKeyboard, pe.l_2 onMenu, pe.a_2 onCancel, List items, pe.l_2 onItemClick, int changed) {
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
        // Order must match Input's parameter list exactly: many neighbours share a type (pe.a_2
        // callbacks, booleans, pe.l_2 callbacks), so a swap still compiles and wires the wrong
        // handler. The flags are the fixed value 102236545, not the constructor's changed
        // argument.
        ChatComposables.Input($value, $onValueChange, $onSend, $onAttach, $onEmoji, $enabled, $onVoice, $singleLine, $onClear, $readOnly, $focused, $onFocus, $onKeyboard, $onMenu, $onCancel, $items, $onItemClick, (Composer) composer, androidx.compose.runtime.c_2.b0(102236545));
        return Unit.INSTANCE;
    }
}
