package com.cyrovio.live.im

/** 终止原因。 */
enum class TerminatedReason { Maintenance, AdminStop, Shuffle, Unknown }
