package com.cyrovio.base.entity

/**
 * The body of a search request: only_message 1 searches messages alone; content_type limits the
 * message types (1 text, 2 image, 8 file); page counts from 1; start/end times 0 mean no limit.
 */
data class GlobalSearchReq(
    val only_message: Int,
    val keyword: String,
    val channel_id: String,
    val channel_type: Byte,
    val from_uid: String,
    val topic: String,
    val content_type: List<Int>,
    val page: Int,
    val limit: Int,
    val start_time: Long,
    val end_time: Long,
)
