/*
 * Gson deserializer that turns either a bare JSON primitive or a {success, result, error} object
 * into a HasPaymentPasswordResponse, with readFlag reducing each form of result to a Boolean.
 */
package app.wallet

import com.cyrovio.wallet.entity.ErrorInfo
import com.cyrovio.wallet.entity.HasPaymentPasswordResponse
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Reads the has-payment-password answer whether the server sends the envelope
 * `{success, result, error}` with result as a boolean, a "true"/"false" string or 1/0, or a bare
 * boolean.
 */
class HasPaymentPasswordResponseAdapter : JsonDeserializer<HasPaymentPasswordResponse> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): HasPaymentPasswordResponse {
        // A bare value such as 1 or "TRUE" becomes the result alone; success and error are not
        // passed.
        if (json.isJsonPrimitive) {
            return HasPaymentPasswordResponse(result = readFlag(json))
        }
        // Arrays and JSON null give a null result.
        if (!json.isJsonObject) return HasPaymentPasswordResponse(result = null)
        val obj = json.asJsonObject
        // A missing or non-primitive success counts as true.
        val success = obj.get("success")?.takeIf { it.isJsonPrimitive }?.asBoolean ?: true
        // A JSON null result stays null rather than false.
        val result = obj.get("result")?.takeIf { !it.isJsonNull }?.let { readFlag(it) }
        val error = obj.get("error")?.takeIf { it.isJsonObject }
            ?.let { Gson().fromJson(it, ErrorInfo::class.java) }
        return HasPaymentPasswordResponse(result = result, success = success, error = error)
    }

    private fun readFlag(value: JsonElement): Boolean? {
        if (!value.isJsonPrimitive) return null
        val p = value.asJsonPrimitive
        return when {
            p.isBoolean -> p.asBoolean
            // Any non-zero number, e.g. 2, reads true.
            p.isNumber -> p.asInt != 0
            else -> p.asString.equals("true", ignoreCase = true)
        }
    }
}
