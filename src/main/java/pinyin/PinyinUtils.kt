package pinyin

/** The pinyin helper under the name the member pages use. */
typealias PinyinUtils = app.chat.util.PinyinHelper
