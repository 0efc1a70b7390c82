package com.cyrovio.uikit.chat.search

/*
 * The record search's result list as the shared lambda MultiActionLambda (case 2) builds it:
 * the compiled names of the items() call in MessageRecordScreen, joined to the classes that do
 * that work here.
 */

/** The default content type of an item: none (null), whatever the item. */
typealias `MessageRecordScreenKt$MessageRecordScreen$lambda$40$lambda$39$lambda$38$$inlined$items$default$1` = ItemNullKeyLambda

/** The content type of the item at an index: the content-type lambda applied to that item. */
typealias `MessageRecordScreenKt$MessageRecordScreen$lambda$40$lambda$39$lambda$38$$inlined$items$default$3` = ItemContentTypeLambda
