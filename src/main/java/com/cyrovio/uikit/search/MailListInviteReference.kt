/*
 * Bound reference to MailListComposeActivity.invite. It opens an SMS compose intent addressed to
 * the contact's phone through an smsto URI, with a prefilled invitation and download link, started
 * from the receiver activity.
 */
package com.cyrovio.uikit.search

import android.content.Intent
import android.net.Uri
import com.cyrovio.uikit.enity.MailListEntity
import kotlin.jvm.internal.FunctionReferenceImpl

class MailListInviteReference(boundReceiver: Any?) :
    FunctionReferenceImpl(1, boundReceiver, MailListComposeActivity::class.java, "invite",
        "invite(Lcom/cyrovio/uikit/enity/MailListEntity;)V", 0),
    (MailListEntity) -> Any? {
    override fun invoke(p0: MailListEntity) {
        val activity = receiver as MailListComposeActivity
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:${p0.phone}"))
        intent.putExtra("sms_body", "我正在使用【友信】app，体验还不错。你也赶快来下载玩玩吧！https://dl.youxin.example/")
        activity.startActivity(intent)
    }
}
