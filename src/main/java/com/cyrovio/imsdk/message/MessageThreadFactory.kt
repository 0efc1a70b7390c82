package com.cyrovio.imsdk.message

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/** Names the threads of an executor after [kind] (1: the live event hub); they do not keep the process alive. */
class MessageThreadFactory(val kind: Int) : ThreadFactory {
    private val count = AtomicInteger()

    override fun newThread(r: Runnable): Thread {
        val name = when (kind) {
            1 -> "im-event-hub-" + count.incrementAndGet()
            else -> "im-message-" + count.incrementAndGet()
        }
        val thread = Thread(r, name)
        thread.isDaemon = true
        return thread
    }
}
