package com.cyrovio.security.ui

/**
 * Cleans text input before passing it on: keeps only digits when [digitsOnly] is set,
 * otherwise removes line breaks, then cuts the result to [maxLength].
 */
class TextSanitizer(val digitsOnly: Boolean, val onValueChange: (String) -> Unit, val maxLength: Int) : (String) -> Unit {
  override fun invoke(input: String) {
    // Character.isDigit also accepts non-ASCII digits. For example, "12a34" with maxLength 3
    // becomes "123".
    val filtered = if (digitsOnly) {
      val builder = StringBuilder()
      for (ch in input) {
        if (Character.isDigit(ch)) {
          builder.append(ch)
        }
      }
      builder.toString()
    } else {
      input.replace("\n", "")
    }
    // A negative maxLength makes take throw.
    val result = if (filtered.length > maxLength) filtered.take(maxLength) else filtered
    onValueChange(result)
  }
}
