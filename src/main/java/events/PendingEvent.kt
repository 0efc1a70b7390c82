package events

/** An event a suspended waiter is resumed with (DispatchTask kind 11): its [name] and [data]. */
class PendingEvent(val name: String?, val data: Any?)
