package chatview

/**
 * The chat screen as the pickers and panels it opens see it: they hold it as their host and,
 * once something is picked, cast it back to the chat detail activity to send what was picked.
 */
interface ChatView
