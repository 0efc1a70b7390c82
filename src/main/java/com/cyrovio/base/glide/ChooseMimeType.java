package com.cyrovio.base.glide;

/** What the media picker may offer: every kind of media, or images only. */
public enum ChooseMimeType {
    all,
    img
}
