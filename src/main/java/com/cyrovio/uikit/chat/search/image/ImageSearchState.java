package com.cyrovio.uikit.chat.search.image;

// ---------------- State ----------------
public interface ImageSearchState {
}
