/*
 * Turns a live-channel message into one typed game event: the content is parsed as JSON, its
 * action is looked up in the status map, and the name found chooses the event built from data. The
 * event is wrapped with the message's channel id.
 */
package com.cyrovio.live.im

import com.cyrovio.imsdk.entity.WKMsg
import org.json.JSONArray
import org.json.JSONObject

/**
 * 解析直播频道的游戏事件消息：payload 为 {type, action, data}，action 为 issue.* 或 bacc.issue.*（两者同义，见
 * [IssueStatusUtils.issueStatusMap]），data 的键为下划线风格（lottery_game_id、issue_number …）。
 * 不是游戏事件的消息返回 null；bacc.* 中未识别的 action 成为 [Unknown]。
 */
object ImEventMapper {
    /**
     * The map's values are taken as event names; the cast is not checked.
     */
    @Suppress("UNCHECKED_CAST")
    private val statuses: Map<String, String> get() = IssueStatusUtils.issueStatusMap as Map<String, String>

    fun map(msg: WKMsg): RawGameEvent? {
        // Content that is not valid JSON yields null instead of throwing.
        val payload = runCatching { JSONObject(msg.content) }.getOrNull() ?: return null
        val action = payload.optString("action")
        // A missing or empty action marks a message that is not a game event.
        if (action.isEmpty()) return null
        // A missing data object becomes an empty one, so each field below reads as its default,
        // such as "" or 0.
        val data = payload.optJSONObject("data") ?: JSONObject()
        // An action missing from the map is used as it stands, so a raw name like
        // "bacc.issue.stopping" still matches its branch below.
        val name = statuses[action] ?: action
        val gameId = data.optString("lottery_game_id")
        val issueNumber = data.optString("issue_number")
        val event: ImEventMarker = when (name) {
            "bacc.issue.opening" -> IssueOpening(gameId, issueNumber, data.optLong("open_time"), data.optLong("stop_time"))
            "bacc.issue.stopping" -> IssueStopping(gameId, issueNumber)
            "bacc.issue.checkout" -> IssueCheckout(
                gameId, issueNumber, data.optInt("total_order_count"), data.optDouble("total_betting_amount", 0.0),
                data.optJSONArray("orders"),
            )
            "bacc.issue.drawing" -> IssueDrawing(gameId, issueNumber, numbers(data))
            "bacc.issue.finished" -> IssueFinished(gameId, issueNumber, numbers(data), data.optJSONArray("settlements"))
            "bacc.issue.countdown" -> IssueCountdown(
                CountdownPhase.entries.firstOrNull { it.name == data.optString("phase") } ?: CountdownPhase.Betting,
                data.optInt("remaining_seconds"),
            )
            "bacc.issue.terminated" -> IssueTerminated(
                gameId,
                TerminatedReason.entries.firstOrNull { it.name == data.optString("reason") } ?: TerminatedReason.Unknown,
                data.optString("message").ifEmpty { null },
            )
            else -> if (action.startsWith("bacc.")) Unknown(action, payload.optJSONObject("data")) else return null
        }
        return RawGameEvent(msg.channelID, event)
    }

    /**
     * A missing draw_numbers array gives an empty list.
     */
    private fun numbers(data: JSONObject): List<Any?> =
        IssueStatusUtils.parseStringArray(data.optJSONArray("draw_numbers") ?: JSONArray()).toList()
}
