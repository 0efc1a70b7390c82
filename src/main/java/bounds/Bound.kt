package bounds

/** One end of a range, by its value; SharedState kind 10 holds a start and an end no later than it. */
class Bound(val value: Long)
