/*
 * Takes loaded pinned-message lists and pushes them into the shared Ref holders and the pinned bar
 * views. onLoaded handles a list delivered directly, such as a resync. onDialogResult reacts to a
 * dialog result by starting a fresh PinnedMessageLoader in a coroutine, with an inline callback
 * that repeats the same steps. Each path replaces the list Ref first and ends by posting a show or
 * hide event, depending on whether the list is empty.
 */
package zenbetia

import android.text.TextUtils
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.camera.core.c_2
import app.chat.util.UiUtils2
import app.sort.ConstantsHolder
import com.google.android.material.imageview.ShapeableImageView
import com.cyrovio.droid.R
import com.cyrovio.imsdk.entity.WKMsg
import com.cyrovio.uikit.chat.ChatDetailActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.i0_2
import kotlinx.coroutines.launch
import pinned.callback.PinnedListCallback
import prinonor.ui.PinnedCallback
import prinonor.data.PinnedMessageLoader

/**
 * mode selects the onDialogResult branch. With 1, it reloads on result 200 and reports the
 * selected entry's position via showPosition. With any other value, it reloads only when item is
 * "data". onLoaded ignores mode.
 */
class PinnedLoader(
    val titleView: TextView, val subtitleView: TextView, val iconView: AppCompatImageView,
    val avatarView: ShapeableImageView, val chatContext: ChatDetailActivity,
    val pinnedListRef: Ref.ObjectRef<ArrayList<WKMsg>>, val currentListRef: Ref.ObjectRef<String>,
     val pinnedCallback: PinnedCallback,val mode:Int):PinnedListCallback{
    override fun onLoaded(list: java.util.ArrayList<WKMsg>) {
        pinnedListRef.element=list
        // The icon follows the size before the empty check. One entry gets ic_close_white, while 0
        // or 2+ entries get msg_pinnedlist, even though 0 then hides the bar.
        if (list.size==1){
            iconView.setImageResource(R.mipmap.ic_close_white)
        }else{
            iconView.setImageResource(R.mipmap.msg_pinnedlist)
        }
        // An empty result (the last pin gone) hides the bar; the current id keeps its old value.
        if(UiUtils2.isNotEmpty(pinnedListRef.element)){
            // c_2.K gets an empty id here. Its result becomes the current id that any other holder
            // of the same Ref reads.
            currentListRef.element=c_2.K(avatarView,titleView,subtitleView,pinnedCallback,pinnedListRef.element,"",chatContext)
            ConstantsHolder.lock.post(null, "show_pinned_view")
        }else{
            ConstantsHolder.lock.post(null, "hide_pinned_view")
        }
    }

    /**
     * Result code 200 is required for any reload. selectedMsgId is passed to c_2.K in both
     * branches, and item is only checked outside mode 1.
     */
    fun onDialogResult(result: Int, item: String?, selectedMsgId: String) {
        when(mode){
            // reload and also move to the selected message
            1->{
                if (result==200){
                    val channelID=chatContext.channel.channelID
                    val channelType=chatContext.channel.channelType
                    val loader = object : PinnedListCallback {
                        override fun onLoaded(list: java.util.ArrayList<WKMsg>) {
                            pinnedListRef.element=list
                            // Unlike onLoaded, this callback leaves the icon untouched when the
                            // reloaded list is empty.
                            if (UiUtils2.isNotEmpty(list)){
                                if (pinnedListRef.element.size==1){
                                    iconView.setImageResource(R.mipmap.ic_close_white)
                                }else{
                                    iconView.setImageResource(R.mipmap.msg_pinnedlist)
                                }
                                currentListRef.element=c_2.K(avatarView,titleView,subtitleView,pinnedCallback,pinnedListRef.element,selectedMsgId,chatContext)
                                if (!TextUtils.isEmpty(selectedMsgId)){
                                    // If the id is absent from the new list, showPosition is not
                                    // called. Example: a selectedMsgId matching the third of four
                                    // entries gives showPosition(2, 4).
                                    pinnedListRef.element.withIndex().firstOrNull{selectedMsgId==it.value.messageID}?.let {
                                        pinnedCallback.showPosition(it.index,pinnedListRef.element.size)
                                    }
                                }
                                ConstantsHolder.lock.post(null, "show_pinned_view")
                            }else{
                                ConstantsHolder.lock.post(null, "hide_pinned_view")
                            }
                        }
                    }
                    // The load starts inside a new CoroutineScope on i0_2.a. The views are updated
                    // through loader.onLoaded, not through a return value here.
                    CoroutineScope(i0_2.a).launch {
                        PinnedMessageLoader(channelType,channelID= channelID,loader)
                    }
                }
            }
            else ->{
                // reload only when the result carries data
                if (result==200&&(item=="data")){
                    val channelID=chatContext.channel.channelID
                    val channelType=chatContext.channel.channelType
                    val loader = object : PinnedListCallback {
                        override fun onLoaded(list: java.util.ArrayList<WKMsg>) {
                            pinnedListRef.element=list
                            if (UiUtils2.isNotEmpty(list)){
                                if (pinnedListRef.element.size==1){
                                    iconView.setImageResource(R.mipmap.ic_close_white)
                                }else{
                                    iconView.setImageResource(R.mipmap.msg_pinnedlist)
                                }
                                // This branch makes no showPosition call, even when selectedMsgId
                                // is non-empty.
                                currentListRef.element=c_2.K(avatarView,titleView,subtitleView,pinnedCallback,pinnedListRef.element,selectedMsgId,chatContext)
                                ConstantsHolder.lock.post(null, "show_pinned_view")
                            }else{
                                ConstantsHolder.lock.post(null, "hide_pinned_view")
                            }
                        }
                    }
                    CoroutineScope(i0_2.a).launch {
                        PinnedMessageLoader(channelType,channelID= channelID,loader)
                    }
                }
            }
        }
    }
}
