package stream

/**
 * A stream's session. Its monitor orders the work done on the stream: a failure hook runs under
 * it (MultiActionLambda case 5), so it can't overlap other blocks holding the same session.
 */
class StreamSession(@JvmField val name: String = "")
