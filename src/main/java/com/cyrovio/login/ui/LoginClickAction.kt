/*
 * Checks form input behind a button click and, once every check passes, either starts a request or
 * sets state3 to true. The mode picks the flow. Mode 0 checks phone or username login, mode 1
 * checks registration, mode 2 checks a withdrawal amount against limits and balance, and any other
 * mode checks a transfer amount against balance. The untyped activity, state4 and state5 fields
 * are cast differently per mode, so callers must pass the objects that mode expects or the casts
 * throw. A failed check only shows an error message or toast.
 */
package com.cyrovio.login.ui

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.AppContextHolder
import com.cyrovio.base.base.L8ComposeActivity
import com.cyrovio.droid.R
import com.cyrovio.wallet.entity.CurrencyItem
import com.cyrovio.wallet.entity.TradeProviderCurrency
import com.cyrovio.wallet.ui.WalletScreens
import java.math.BigDecimal

/**
 * Composable 按钮的 onClick 事件，
 * 将登录、注册、提现、转账等各种逻辑判断移出 Composable 视图
 */
class LoginClickAction : () -> Any {
    /**
     * Selects the flow in invoke: 0 login, 1 register, 2 withdrawal, anything else transfer.
     */
    private val mode: Int
    /**
     * Holds the login or register activity in modes 0 and 1, a currency-info map in mode 2, and
     * the parsed amount as a nullable BigDecimal in the transfer mode.
     */
    private val activity: Any?
    private val state1: MutableState<Any?>
    /**
     * Holds the password or SMS code in the form flows, and the entered amount text in the wallet
     * flows.
     */
    private val state2: MutableState<Any?>
    /**
     * Holds the password in the form flows; in the wallet flows it is the flag set to true when
     * all checks pass.
     */
    private val state3: MutableState<Any?>
    /**
     * Cast per mode together with state5: the agreement flag and username in login, the invite
     * code and agreement flag in register, and a balance map with a click-time holder or transfer
     * amount in the wallet flows.
     */
    private val state4: Any?
    private val state5: Any?

    constructor(
        activity: L8ComposeActivity,
        state1: MutableState<Any?>,
        state2: MutableState<Any?>,
        state3: MutableState<Any?>,
        state4: MutableState<Any?>,
        state5: MutableState<Any?>,
        mode: Int,
    ) {
        // Used for the login and register flows, where every state is a MutableState.
        this.mode = mode
        this.activity = activity
        this.state1 = state1
        this.state2 = state2
        this.state3 = state3
        this.state4 = state4
        this.state5 = state5
    }

    /**
     * Used for the wallet flows, where state4 is a balance map and activity and state5 carry
     * non-state values.
     */
    constructor(
        activity: Any?,
        state4: Map<*, *>,
        state5: Any?,
        state1: MutableState<Any?>,
        state2: MutableState<Any?>,
        state3: MutableState<Any?>,
        mode: Int,
    ) {
        this.mode = mode
        this.activity = activity
        this.state4 = state4
        this.state5 = state5
        this.state1 = state1
        this.state2 = state2
        this.state3 = state3
    }

    /**
     * Always returns Unit. Checks run in a fixed order, and only the first failing one is
     * reported.
     */
    override fun invoke(): Any {
        when (mode) {
            0 -> {
                val loginActivity = activity as WKLoginComposeActivity
                val authHolder = state4 as MutableState<*>
                val usernameHolder = state5 as MutableState<*>
                // A loginMode result of 0 takes the phone path; any other result takes the
                // username path, which reads the username from state5.
                if (loginMode(state1) == 0) {
                    val phoneState = state2.value as String
                    val pwdState = state3.value as String
                    val authState = authHolder.value as Boolean
                    if (phoneState.isEmpty()) {
                        loginActivity.setErrorMessage(loginActivity.getString(R.string.name_not_null))
                    } else if (pwdState.isEmpty()) {
                        loginActivity.setErrorMessage(loginActivity.getString(R.string.pwd_not_null))
                    } else if (loginActivity.areaCode == "0086" && phoneState.length != 11) {
                        loginActivity.setErrorMessage(loginActivity.getString(R.string.phone_error))
                    } else if (!authState) {
                        loginActivity.setErrorMessage(loginActivity.getString(R.string.agree_auth_tips))
                    } else if (pwdState.length < 6 || pwdState.length > 16) {
                        loginActivity.setErrorMessage(loginActivity.getString(R.string.pwd_length_error))
                    } else {
                        loginActivity.setLoading(true)
                        // The area code is prefixed directly to the number; for example, 0086 and
                        // 12345678901 become 008612345678901.
                        loginActivity.presenter.loginByPhone(loginActivity.areaCode + phoneState, pwdState)
                    }
                } else {
                    val usernameState = usernameHolder.value as String
                    val pwdState = state3.value as String
                    val authState = authHolder.value as Boolean
                    if (usernameState.isEmpty()) {
                        loginActivity.setErrorMessage(loginActivity.getString(R.string.username_not_null))
                    } else if (pwdState.isEmpty()) {
                        loginActivity.setErrorMessage(loginActivity.getString(R.string.pwd_not_null))
                    } else if (!authState) {
                        loginActivity.setErrorMessage(loginActivity.getString(R.string.agree_auth_tips))
                    } else if (pwdState.length < 6 || pwdState.length > 16) {
                        loginActivity.setErrorMessage(loginActivity.getString(R.string.pwd_length_error))
                    } else {
                        loginActivity.setLoading(true)
                        loginActivity.presenter.loginByUsername(usernameState, pwdState)
                    }
                }
            }

            1 -> {
                val registerActivity = activity as WKRegisterComposeActivity
                val inviteHolder = state4 as MutableState<*>
                val authHolder = state5 as MutableState<*>
                val phoneState = state1.value as String
                val smsCodeState = state2.value as String
                val pwdState = state3.value as String
                val inviteCodeState = inviteHolder.value as String
                val authState = authHolder.value as Boolean
                // Unlike login, the agreement is checked first, so it is reported even while the
                // other fields are still empty.
                if (!authState) {
                    registerActivity.setErrorMessage(registerActivity.getString(R.string.agree_auth_tips))
                } else if (phoneState.isEmpty() || smsCodeState.isEmpty() || pwdState.isEmpty()) {
                    // Nothing happens while a field is empty
                } else if (pwdState.length < 6 || pwdState.length > 16) {
                    registerActivity.setErrorMessage(registerActivity.getString(R.string.pwd_length_error))
                } else if (registerActivity.isPhoneEditable && inviteCodeState.isEmpty()) {
                    registerActivity.setErrorMessage(registerActivity.getString(R.string.invite_code_not_null))
                } else {
                    registerActivity.isLoading.value = true
                    registerActivity.presenter.register(smsCodeState, registerActivity.areaCode, phoneState, pwdState, inviteCodeState)
                }
            }

            2 -> {
                // In this mode, activity holds provider currency info keyed by currency id, and
                // state4 holds balances keyed by the same id.
                val balanceStateMap = activity as SnapshotStateMap<String, TradeProviderCurrency>
                val tokenBalanceMap = state4 as SnapshotStateMap<String, Double>
                val lastClickTime = state5 as MutableLongState
                val now = System.currentTimeMillis()
                // A click within 2,000 ms of the last accepted one is ignored; for example, a last
                // click at 10,000 and now at 11,500 returns. The time is stored before validation,
                // so a failed click still starts a new window.
                if (now - lastClickTime.longValue < 2_000) return Unit
                lastClickTime.longValue = now
                val selected = state1.value as CurrencyItem?
                if (selected == null) {
                    WalletScreens.showToast("请选择货币")
                    return Unit
                }
                val amountStr = state2.value as String
                if (amountStr.isBlank()) {
                    WalletScreens.showToast("请输入提现金额")
                    return Unit
                }
                // Text that is not a valid number, such as 1.2.3, gives null here.
                val amount = amountStr.toBigDecimalOrNull()
                if (amount == null) {
                    WalletScreens.showToast("金额无效")
                    return Unit
                }
                if (amount <= BigDecimal.ZERO) {
                    WalletScreens.showToast("金额必须大于0")
                    return Unit
                }
                val tokenInfo = balanceStateMap[selected.id]
                // Missing currency info means no minimum (0.0) and no maximum (Double.MAX_VALUE).
                // A limit of 0 or less also disables its check, because both guards require a
                // positive limit.
                val minLimit = tokenInfo?.minTradeAmount ?: 0.0
                val maxLimit = tokenInfo?.maxTradeAmount ?: Double.MAX_VALUE

                if (minLimit > 0 && amount.toDouble() < minLimit) {
                    // The limit is shown with two decimals; for example, 0.5 appears as 0.50.
                    WalletScreens.showToast("提现金额不能小于 ${String.format("%.2f", minLimit)}")
                    return Unit
                }
                if (maxLimit > 0 && amount.toDouble() > maxLimit) {
                    WalletScreens.showToast("提现金额不能大于 ${String.format("%.2f", maxLimit)}")
                    return Unit
                }

                // A currency with no balance entry counts as 0.0, so any positive amount fails.
                // The comparison converts the amount to Double.
                val balance = tokenBalanceMap[selected.id] ?: 0.0
                if (amount.toDouble() > balance) {
                    WalletScreens.showToast("提现金额不能超过余额")
                    return Unit
                }
                // Setting state3 to true is the only effect of a fully valid click in this mode.
                state3.value = true
            }

            else -> {
                // Here the amount arrives already parsed, and the transfer amount comes separately
                // in state5. The text in state2 is only checked for blankness.
                val amount = activity as BigDecimal?
                val balances = state4 as Map<String, Double>
                val transferAmount = state5 as BigDecimal
                val selected = state1.value as CurrencyItem?
                if (selected == null) {
                    val toast = android.widget.Toast.makeText(
                        AppContextHolder.instance.getContext(),
                        "请选择货币", android.widget.Toast.LENGTH_SHORT
                    )
                    // Every toast in this flow is placed at the top with a vertical offset of 400.
                    toast.setGravity(android.view.Gravity.TOP, 0, 400)
                    toast.show()
                    return Unit
                }
                val amountStr = state2.value as String
                if (amountStr.isBlank()) {
                    val toast = android.widget.Toast.makeText(
                        AppContextHolder.instance.getContext(),
                        "请输入转账金额", android.widget.Toast.LENGTH_SHORT
                    )
                    toast.setGravity(android.view.Gravity.TOP, 0, 400)
                    toast.show()
                    return Unit
                }
                if (amount == null || amount <= BigDecimal.ZERO) {
                    val toast = android.widget.Toast.makeText(
                        AppContextHolder.instance.getContext(),
                        "请输入大于 0 的正确金额", android.widget.Toast.LENGTH_SHORT
                    )
                    toast.setGravity(android.view.Gravity.TOP, 0, 400)
                    toast.show()
                    return Unit
                }
                // A missing balance counts as 0.0; for example, a transfer of 5 against a balance
                // of 4.5 fails, and the toast shows 4.5.
                val balance = balances[selected.id] ?: 0.0
                if (transferAmount.toDouble() > balance) {
                    val toast = android.widget.Toast.makeText(
                        AppContextHolder.instance.getContext(),
                        "转账金额超过余额（$balance）", android.widget.Toast.LENGTH_SHORT
                    )
                    toast.setGravity(android.view.Gravity.TOP, 0, 400)
                    toast.show()
                } else {
                    // As in withdrawal, a valid transfer only sets state3 to true.
                    state3.value = true
                }
            }
        }
        return Unit
    }
}
