/*
 * Callback object that starts the gallery permission request on the list activity.
 */
package com.cyrovio.advanced.ui

class PickGalleryAction(private val receiver:ChatBgListComposeActivity):() -> Unit {
    override fun invoke() {
        receiver.pickGallery()
    }
}
