/*
 * Runs one of many UI or networking actions, chosen by an integer opcode, as a callback that takes
 * no arguments. Each opcode casts the stored receiver and argument to the types it expects, so a
 * mismatched opcode throws ClassCastException when the action runs. The login and registration
 * opcodes read text from Compose state before calling an activity's presenter. Opcodes 20 to 22
 * handle HTTP/2 inbound streams and peer settings, and opcode 21 queues a new instance with opcode
 * 22 on the connection's task runner.
 */
package com.cyrovio.base.ui.components.l8

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableState
import com.cyrovio.base.base.WKBaseModel
import com.cyrovio.base.config.AppConfigStore
import com.cyrovio.base.entity.PopupMenuItem
import com.cyrovio.imsdk.entity.WKChannelMember
import com.cyrovio.live.ui.LiveUiAction
import com.cyrovio.login.ui.LoginAuthComposeActivity
import com.cyrovio.login.ui.PerfectUserInfoComposeActivity
import com.cyrovio.login.ui.WKLoginComposeActivity
import com.cyrovio.login.ui.WKRegisterComposeActivity
import com.cyrovio.login.ui.WKResetLoginPwdComposeActivity
import com.cyrovio.login.ui.WKUsernameRegisterComposeActivity
import com.cyrovio.login.ui.readIntState
import com.cyrovio.security.entity.DeviceEntity
import com.cyrovio.security.ui.ToastResultCallback
import com.cyrovio.uikit.chat.search.date.DayCell
import com.cyrovio.uikit.fragment.ConversationCallbacks
import com.cyrovio.uikit.fragment.FriendChannel
import com.cyrovio.uikit.setting.SettingItem2
import account.presenter.AccountModel
import api.ForwardingCallback
import api.ForwardingResultCallback
import api.UserApi
import channel.ChannelItem
import app.channel.MenuItem2
import app.channel.MenuItem3
import app.sort.ConstantsHolder
import http2.Http2Connection
import http2.Http2Stream
import http2.Settings
import lambdas.ActionLambda
import lambdas.ValueLambda
import locale.LocaleHolder
import login.UserInfoApi
import platform.Platform
import tasks.TaskQueues
import okhttp3.internal.http2.ErrorCode
import java.io.IOException
import kotlin.jvm.internal.Ref

/**
 * Keeps receiver, argument and opcode as given, and invoke reads them again each time it runs.
 */
class DispatchingAction(
    val receiver: Any?,
    val argument: Any?,
    val opcode: Int
) : ActionLambda {
    override fun invoke(): Unit {
        // Any opcode not listed, not only 22, falls into the else branch, which expects an
        // Http2Connection and an ObjectRef holding Settings.
        when (opcode) {
            // Opcodes 0, 1, 9, 10, 11, 14, 16 and 19 cast the argument and pass it to the receiver
            // lambda, so a wrong argument type fails here rather than inside the lambda.
            0 -> (receiver as ValueLambda).invoke(argument as L8BetPosition)
            1 -> (receiver as ValueLambda).invoke(argument as L8ChipDenomination)
            2 -> {
                // LoginAuthComposeActivity — 提交验证码
                val act = receiver as LoginAuthComposeActivity
                val code = (argument as MutableState<String>).value
                // A blank code returns before isLoading is set, so no request or loading state
                // starts.
                if (code.isEmpty()) return Unit
                act.isLoading.value = true
                act.presenter.loginWithCode(act.uid, code)
            }
            3 -> {
                // PerfectUserInfoComposeActivity — 提交昵称
                val act = receiver as PerfectUserInfoComposeActivity
                val name = (argument as MutableState<String>).value
                when {
                    // userName is checked before the nickname, so when both are empty only the
                    // first error is shown.
                    act.userName.isEmpty() -> act.setErrorMessage(act.getString(com.cyrovio.droid.R.string.wklogin_must_upload_header))
                    name.isEmpty() -> act.setErrorMessage(act.getString(com.cyrovio.droid.R.string.nickname_not_null))
                    else -> {
                        // isSubmitting is set before the request is sent, and the response goes to
                        // the callback built from name and act.
                        act.isSubmitting.value = true
                        UserInfoApi.updateField("name", name, androidx.camera.core.s(name, act, 19))
                    }
                }
            }
            4 -> {
                // WKLoginComposeActivity — 按所选方式打开注册页
                val act = receiver as WKLoginComposeActivity
                // A flag of 0 opens WKRegisterComposeActivity, and any other value, for example 1,
                // opens WKUsernameRegisterComposeActivity.
                val flag = readIntState(argument as MutableState<Int>)
                if (flag == 0) act.startActivity(Intent(act, WKRegisterComposeActivity::class.java))
                else act.startActivity(Intent(act, WKUsernameRegisterComposeActivity::class.java))
            }
            5 -> {
                // WKRegisterComposeActivity
                val act = receiver as WKRegisterComposeActivity
                val phone = (argument as MutableState<String>).value
                if (phone.isEmpty()) return Unit
                // Only area code 0086 enforces 11 digits: a 10-digit number with 0086 shows
                // phone_error, while the same number with another area code is sent.
                if (act.areaCode == "0086" && phone.length != 11) {
                    act.setErrorMessage(act.getString(com.cyrovio.droid.R.string.phone_error))
                } else {
                    act.presenter.sendRegisterCode(act.areaCode, phone)
                }
            }
            6 -> {
                // WKResetLoginPwdComposeActivity
                val act = receiver as WKResetLoginPwdComposeActivity
                val phone = (argument as MutableState<String>).value
                // Unlike opcode 5, there is no length check, so any phone that is not empty is
                // sent with the activity's area code.
                if (phone.isEmpty()) return Unit
                act.presenter.sendResetCode(act.areaCode, phone)
            }
            7 -> {
                val ctx = receiver as Context
                val result = argument as ActionLambda
                val accountModel = AccountModel()
                // The context and result lambda are wrapped into the callback that receives the
                // destroySmsAccount response.
                accountModel.request(
                    WKBaseModel.createService(UserApi::class.java).destroySmsAccount(),
                    ForwardingResultCallback(androidx.camera.core.s(20, ctx, result))
                )
            }
            8 -> {
                val pwFlag = receiver as MutableState<Boolean>
                val lambdaAction = argument as ActionLambda
                // The Boolean state is set to false before the request starts, so the UI changes
                // without waiting for the server.
                pwFlag.value = false
                val accountModel = AccountModel()
                accountModel.request(
                    WKBaseModel.createService(UserApi::class.java).deleteLockScreenPassword(),
                    ForwardingCallback(ToastResultCallback(lambdaAction, 1))
                )
            }
            9 -> (receiver as ValueLambda).invoke(argument as DeviceEntity)
            10 -> (receiver as ValueLambda).invoke(argument as ChannelItem)
            11 -> (receiver as ValueLambda).invoke(argument as DayCell)
            12 -> {
                val fragment = receiver as ConversationCallbacks?
                val moreState = argument as MutableState<Boolean>
                // With a null receiver, moreState is left unchanged.
                if (fragment != null) moreState.value = true
            }
            13 -> {
                // PopupMenuItem — 点击菜单项
                val menuItem = receiver as PopupMenuItem
                val anchorState = argument as MutableState<Boolean>
                // The state is already false when the item's click handler runs.
                anchorState.value = false
                menuItem.iClick.onClick()
            }
            14 -> (receiver as ValueLambda).invoke(argument as MenuItem2)
            15 -> (receiver as ValueLambda).invoke((argument as FriendChannel).channel)
            16 -> (receiver as ValueLambda).invoke(argument as MenuItem3)
            17 -> {
                // 设置项打开 Activity
                val ctx = receiver as Context
                val item = argument as SettingItem2
                // item.target is the class handed to the Intent, so it must name a component the
                // context can start.
                ctx.startActivity(Intent(ctx, item.target))
            }
            18 -> {
                // 语言切换
                val onLangChanged = receiver as ActionLambda
                val selectedIndex = argument as IntState
                val langHelper = LocaleHolder.helper
                val idx = selectedIndex.intValue
                // The index is stored under save_language before updateLocale runs. Then the tab
                // is reset to 0 with the main_show_home_view key, and the caller's callback runs
                // last.
                AppConfigStore.getInstance().putInt("save_language", idx)
                langHelper.updateLocale()
                ConstantsHolder.lock.setCurrentTab(0, "main_show_home_view")
                onLangChanged.invoke()
            }
            19 -> (receiver as ValueLambda).invoke(argument as WKChannelMember)
            20 -> {
                // 处理入站流
                val connection = receiver as Http2Connection
                val stream = argument as Http2Stream
                try {
                    // An IOException from the listener is logged with the connection name, and the
                    // stream is closed with PROTOCOL_ERROR. A second IOException while closing is
                    // dropped, so none escapes this branch.
                    connection.listener.onStream(stream)
                } catch (e: IOException) {
                    Platform.current.log(
                        "Http2Connection.Listener failure for ${connection.connectionName}",
                        4,
                        e
                    )
                    try {
                        stream.close(ErrorCode.PROTOCOL_ERROR, e)
                    } catch (_: IOException) {
                        // Ignored.
                    }
                }
            }
            21 -> {
                // 合并新旧对端设置，异步分发 onSettings，并按窗口差值更新各流
                val action = receiver as LiveUiAction
                val peerSettings = argument as Settings
                // An ObjectRef lets the opcode 22 task, queued inside the lock, receive the merged
                // settings by reference.
                val newPeerSettings = Ref.ObjectRef<Settings>()
                val connection = action.payload as Http2Connection
                var delta = 0L
                var streamsToNotify: Array<Http2Stream>? = null
                // The writer lock spans both the settings swap and applyAndAckSettings. The inner
                // connection lock covers only the reads and writes of peerSettings and streams.
                synchronized(connection.writer) {
                    synchronized(connection) {
                        val oldPeerSettings = connection.peerSettings
                        // The incoming settings are merged into a fresh Settings after the old
                        // ones, so the connection's previous object is not modified.
                        val merged = Settings()
                        merged.merge(oldPeerSettings)
                        merged.merge(peerSettings)
                        newPeerSettings.element = merged
                        // delta is the change in window size. For example, an old value of 65535
                        // and a new value of 131070 gives +65535, while a new value of 32768 gives
                        // -32767.
                        delta = merged.windowSize().toLong() - oldPeerSettings.windowSize()
                        // Streams are copied into an array only when the window changed, so they
                        // can be updated after both locks are released.
                        if (delta != 0L && !connection.streams.isEmpty()) {
                            streamsToNotify = connection.streams.values.toTypedArray()
                        }
                        connection.peerSettings = newPeerSettings.element
                        // onSettings is queued rather than called here, so listener code does not
                        // run while the writer and connection locks are held.
                        TaskQueues.execute(
                            connection.taskRunner,
                            "${connection.connectionName} onSettings",
                            DispatchingAction(connection, newPeerSettings, 22)
                        )
                    }

                    try {
                        // If sending the acknowledgement fails, the connection is closed with
                        // PROTOCOL_ERROR as both codes.
                        connection.writer.applyAndAckSettings(newPeerSettings.element)
                    } catch (e: IOException) {
                        connection.close(
                            ErrorCode.PROTOCOL_ERROR,
                            ErrorCode.PROTOCOL_ERROR,
                            e
                        )
                    }
                }
                if (streamsToNotify != null) {
                    for (stream in streamsToNotify) {
                        // Each stream is locked on its own. Waiters are woken only for a positive
                        // delta, because a smaller window gives them nothing new to write.
                        synchronized(stream) {
                            stream.addBytesToWriteWindow(delta) // the stream's write window (writeWindow += delta), OkHttp's own step
                            if (delta > 0L) (stream as java.lang.Object).notifyAll()
                        }
                    }
                }
            }
            else -> {
                // onSettings 任务（opcode 22）：通知监听器新的对端设置
                val connection = receiver as Http2Connection
                // The ObjectRef comes from opcode 21, whose merge has filled element before this
                // task was queued.
                val newPeerSettings = argument as Ref.ObjectRef<*>
                connection.listener.onSettings(connection, newPeerSettings.element as Settings)
            }
        }
        return Unit
    }
}
