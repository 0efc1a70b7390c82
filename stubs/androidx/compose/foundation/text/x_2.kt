// Stand-in for the obfuscated Jetpack Compose name androidx.compose.foundation.text.x_2 =
// KeyboardOptions, built in compiled form: x_2(keyboardType, imeAction, defaultMask), the types
// given as KeyboardType/ImeAction or by their Int values (3 Number, 9 Decimal, ...).
@file:JvmName("KeyboardOptionsStubs")

package androidx.compose.foundation.text

import androidx.compose.ui.isDefault
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

typealias x_2 = KeyboardOptions

fun x_2(keyboardType: Any, imeAction: Any, mask: Int): KeyboardOptions = KeyboardOptions(
    keyboardType = if (mask.isDefault(2)) KeyboardType.Unspecified else keyboardTypeOf(keyboardType),
    imeAction = if (mask.isDefault(3)) ImeAction.Unspecified else imeActionOf(imeAction),
)

private fun keyboardTypeOf(value: Any): KeyboardType = when (value) {
    is KeyboardType -> value
    1 -> KeyboardType.Text
    2 -> KeyboardType.Ascii
    3 -> KeyboardType.Number
    4 -> KeyboardType.Phone
    5 -> KeyboardType.Uri
    6 -> KeyboardType.Email
    7 -> KeyboardType.Password
    8 -> KeyboardType.NumberPassword
    9 -> KeyboardType.Decimal
    else -> KeyboardType.Unspecified
}

private fun imeActionOf(value: Any): ImeAction = when (value) {
    is ImeAction -> value
    1 -> ImeAction.Default
    2 -> ImeAction.None
    3 -> ImeAction.Go
    4 -> ImeAction.Search
    5 -> ImeAction.Send
    6 -> ImeAction.Previous
    7 -> ImeAction.Next
    8 -> ImeAction.Done
    else -> ImeAction.Unspecified
}
