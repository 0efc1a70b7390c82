package com.cyrovio.wallet.ui.transfer

import android.view.Gravity
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cyrovio.base.ui.components.l8.L8Scaffold
import com.cyrovio.wallet.entity.CurrencyItem
import java.math.BigDecimal
import java.math.RoundingMode

/** Loads the currencies and balances the transfer page picks from. */
typealias ContactsCallback = WalletListCallback

/**
 * 转账页: the payee, a currency with its balance, the amount, the handling-fee rate ([balance] is
 * the rate the server set, a fraction) and what is actually deducted (amount × (1 + rate)), a remark
 * and the 6-digit payment password. 确认转账 hands (currency id, amount, remark, password) to
 * [onTransferClick]; each failed attempt bumps [refreshTrigger], which clears the password.
 */
@Composable
fun WalletTransferScreen(
    channelId: String,
    channelType: Byte,
    channelName: String,
    contacts: List<CurrencyItem>,
    balances: Map<String, Double>,
    balance: BigDecimal,
    transferring: Boolean,
    refreshTrigger: Int,
    onTransferClick: (String, BigDecimal, String, String) -> Unit,
    onBackClick: () -> Unit
) {
    val context = LocalContext.current
    var selectedId by remember { mutableStateOf<String?>(null) }
    var amountText by remember { mutableStateOf("") }
    var remark by remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }
    LaunchedEffect(refreshTrigger) { password = "" }
    val selected = contacts.firstOrNull { it.id == selectedId } ?: contacts.firstOrNull()
    val amount = amountText.toBigDecimalOrNull()
    val deducted = amount?.multiply(BigDecimal.ONE.add(balance))?.setScale(2, RoundingMode.UP)

    fun toast(text: String) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).apply { setGravity(Gravity.TOP, 0, 400) }.show()
    }

    L8Scaffold(title = "转账", onBack = onBackClick) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text("转账给 $channelName", fontSize = 16.sp)
            Text("货币", fontSize = 14.sp, color = Color.Gray)
            for (currency in contacts) {
                val mark = if (currency.id == selected?.id) "● " else "○ "
                Text(
                    text = mark + (currency.name ?: currency.id) + "  余额 " +
                        String.format("%.2f", balances[currency.id] ?: 0.0),
                    modifier = Modifier.fillMaxWidth().background(Color.White)
                        .clickable { selectedId = currency.id }.padding(8.dp)
                )
            }
            OutlinedTextField(
                value = amountText,
                onValueChange = { amountText = it },
                label = { Text("金额") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                modifier = Modifier.fillMaxWidth()
            )
            Text("手续费率 " + balance.multiply(BigDecimal(100)).stripTrailingZeros().toPlainString() + "%")
            Text("实际扣款 " + (deducted?.toPlainString() ?: "--"))
            OutlinedTextField(
                value = remark,
                onValueChange = { remark = it },
                label = { Text("备注") },
                modifier = Modifier.fillMaxWidth()
            )
            OutlinedTextField(
                value = password,
                onValueChange = { if (it.length <= 6 && it.all(Char::isDigit)) password = it },
                label = { Text("支付密码") },
                visualTransformation = PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                modifier = Modifier.fillMaxWidth()
            )
            Button(
                enabled = !transferring,
                onClick = {
                    when {
                        selected == null -> toast("请选择货币")
                        amount == null || amount.signum() <= 0 -> toast("请输入有效金额")
                        password.length != 6 -> toast("请输入6位支付密码")
                        else -> onTransferClick(selected.id, amount, remark, password)
                    }
                },
                modifier = Modifier.fillMaxWidth()
            ) {
                Text("确认转账")
            }
        }
    }
}
