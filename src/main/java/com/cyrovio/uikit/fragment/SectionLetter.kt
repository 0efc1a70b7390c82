package com.cyrovio.uikit.fragment

/** Contacts list entry that marks the section of [letter]. */
internal data class SectionLetter(val letter: String) : ConversationAction
