package com.cyrovio.base.glide;

/** The kind of one item picked in the media picker. */
public enum ChooseResultModel {
    image,
    video
}
