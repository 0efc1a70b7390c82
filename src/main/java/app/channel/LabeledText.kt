package app.channel

/** A menu entry's label, as the chat's message menu draws its extra entry (the pin toggle). */
class LabeledText(@JvmField val text: String)
