package com.cyrovio.uikit.chat.search

/** The row of a found message, opening its chat when tapped (MultiActionLambda case 2's item content). */
typealias `MessageRecordScreenKt$MessageRecordScreen$lambda$40$lambda$39$lambda$38$$inlined$items$default$4` = MessageItemContent
