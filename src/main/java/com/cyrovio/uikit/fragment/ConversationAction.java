/*
 * Declares no members, so implementing it adds no methods or state.
 */
package com.cyrovio.uikit.fragment;

public interface ConversationAction {
}
