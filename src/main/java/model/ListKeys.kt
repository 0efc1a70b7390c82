package model

/** A row of a lazy list keyed by its id (ChatViewHandler modes 4 and 5 select the key). */
interface ListEntry {
    val id: String
}

/** A row of a lazy list keyed by its id. */
interface ListItem {
    val id: String
}
