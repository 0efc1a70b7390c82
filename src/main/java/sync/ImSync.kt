package sync

// The message sync model (delete, clear, channel sync, reminders) under the name the conversation
// list's callbacks import it by.
typealias ImSync = imsync.ImSync
