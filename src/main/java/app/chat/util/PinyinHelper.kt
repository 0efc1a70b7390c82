package app.chat.util

import net.sourceforge.pinyin4j.PinyinHelper as Pinyin4j
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType

/**
 * Turns names into pinyin for sorting and letter sections: each Chinese character becomes its
 * first reading in upper case without tone ("张三" -> "ZHANGSAN"); other characters stay as they are.
 */
object PinyinHelper {
    private val format = HanyuPinyinOutputFormat().apply {
        caseType = HanyuPinyinCaseType.UPPERCASE
        toneType = HanyuPinyinToneType.WITHOUT_TONE
        vCharType = HanyuPinyinVCharType.WITH_V
    }

    @JvmStatic
    fun getInstance(): PinyinHelper = this

    /** Loads the pinyin table ahead of the first conversion (it is read on first use otherwise). */
    @JvmStatic
    fun initialize() {
        toPinyin("中")
    }

    fun toPinyin(text: String?): String {
        if (text.isNullOrEmpty()) return ""
        val sb = StringBuilder()
        for (ch in text) {
            val readings = if (Character.UnicodeScript.of(ch.code) == Character.UnicodeScript.HAN) {
                try {
                    Pinyin4j.toHanyuPinyinStringArray(ch, format)
                } catch (_: Exception) {
                    null
                }
            } else {
                null
            }
            if (!readings.isNullOrEmpty()) sb.append(readings[0]) else sb.append(ch)
        }
        return sb.toString()
    }

    @JvmStatic
    fun getPinyin(text: String?): String = toPinyin(text)
}
