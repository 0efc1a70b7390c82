package com.cyrovio.live.im

import org.json.JSONObject

/** 兜底：未识别的事件，保留 action 与原始数据。 */
data class Unknown(val action: String, val rawData: JSONObject?) : ImEventMarker
