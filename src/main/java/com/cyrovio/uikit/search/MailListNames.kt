package com.cyrovio.uikit.search

/** The mail list's key by index: key(items[index]). */
typealias MailListKey = MailListKeyLambda

/** The mail list's content type by index: contentType(items[index]). */
typealias MailListContentType = MailListContentTypeLambda

/** The mail list's content type of every row: none. */
typealias MailListKeyFactory = MailListNullKeyLambda
