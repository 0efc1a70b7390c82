/*
 * Bound reference to MailListComposeActivity.showAddDialog. For the given contact it opens an
 * input sheet titled with the apply string, with input_remark as two text arguments, an empty
 * initial value and 20, and MailListDialogAction mode 0 as the confirm handler.
 */
package com.cyrovio.uikit.search

import com.cyrovio.droid.R
import com.cyrovio.uikit.enity.MailListEntity
import kotlin.jvm.internal.FunctionReferenceImpl
import app.chat.util.BottomSheetDialogs

class MailListAddDialogReference(boundReceiver: Any?) :
    FunctionReferenceImpl(1, boundReceiver, MailListComposeActivity::class.java, "showAddDialog",
        "showAddDialog(Lcom/cyrovio/uikit/enity/MailListEntity;)V", 0),
    (MailListEntity) -> Any? {
    override fun invoke(p0: MailListEntity) {
        val activity = receiver as MailListComposeActivity
        BottomSheetDialogs.showInputDialog(activity, activity.getString(R.string.apply),
            activity.getString(R.string.input_remark), "", activity.getString(R.string.input_remark), 20,
            MailListDialogAction(p0, activity, 0))
    }
}
