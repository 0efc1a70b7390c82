/*
 * Names two kinds of chat refresh: ResetStatus and ResetData.
 */
package com.cyrovio.base.msg

enum class ChatRefreshType {
    ResetStatus,
    ResetData
}
