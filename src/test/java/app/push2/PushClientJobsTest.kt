/*
 * Runs push-client jobs on the Robolectric application context and checks what each leaves behind:
 * codes collected from request callbacks, broadcasts recorded by the shadow application, and the
 * notification shadow together with PushPreferences. One BaseCommand, whose execute does nothing
 * and whose context is the app, is shared as the task that every TagAddTask runs with.
 * PushClientManager and PushPreferences are singletons, so each test that uses one initializes it
 * with the app before the job runs.
 */
package app.push2

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import androidx.compose.foundation.text.modifiers.d_2
import androidx.core.view.v1_2
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import push.task.TagAddTask
import pushcommand.CommandRequest
import report.RoomSettingsIcon
import runner.RunnableTask
import util.PushPreferences

/**
 * The vivo push client's side of the service's answers: a tag request's result reaches its
 * callback (10000 when some tags failed), a report about a message goes to the push service, and an
 * arrived notification is shown and kept as the one a withdraw may take down.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushClientJobsTest {
    private val app: Context = ApplicationProvider.getApplicationContext()
    /**
     * Only its context is read by the jobs below, so execute is left empty.
     */
    private val task = object : BaseCommand(null) {
        override fun execute(command: v1_2?) {}
    }.also { it.context = app }

    @Test
    fun tagAnswerTellsTheRequestItsCode() {
        val manager = PushClientManager.getInstance()
        manager.init(app)
        val codes = mutableListOf<Int>()
        val failing = manager.createTask(CommandRequest(2004, 0)) { codes.add(it) }
        val fine = manager.createTask(CommandRequest(2004, 0)) { codes.add(it) }

        // The failing request is given 10000 before any answer for it runs.
        manager.updateRequest(failing.id.toString(), 10000)
        // This is the only answer whose fourth argument is non-empty; fine's answers pass an empty
        // list.
        TagAddTask(task, 0, listOf("a"), listOf("b"), failing.id.toString(), 0).run()
        TagAddTask(task, 0, listOf("a"), emptyList(), fine.id.toString(), 0).run()
        // An answer for a request no longer waiting changes nothing.
        TagAddTask(task, 0, listOf("a"), emptyList(), fine.id.toString(), 0).run()

        // Three answers yield only two codes: the repeated answer for fine adds nothing, and the
        // order follows the order in which the tasks ran.
        assertEquals(listOf(10000, 0), codes)
    }

    @Test
    fun reportGoesToThePushService() {
        PushClientManager.getInstance().init(app)
        RoomSettingsIcon.report(app, 42L, 1031L)

        // last() takes the newest recorded broadcast, which is the one report just sent.
        val sent = shadowOf(app as Application).broadcastIntents.last()
        assertEquals("com.vivo.pushservice.action.METHOD", sent.action)
        assertEquals(1031L, sent.getLongExtra("report_type", 0L))
        // The message id 42 travels as the String "42" inside a serializable map, while the report
        // type stays a long extra.
        assertEquals("42", (sent.getSerializableExtra("report_params") as Map<*, *>)["messageID"])
    }

    @Test
    fun arrivedNotificationIsShownAndKept() {
        PushPreferences.getInstance().init(app)
        val item = d_2().apply {
            title = "新消息"
            content = "你好"
        }
        RunnableTask.showNotification(app, item, 7L)

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Looked up by the fixed RunnableTask.NOTIFICATION_ID, whatever the item holds.
        val shown = shadowOf(manager).getNotification(RunnableTask.NOTIFICATION_ID)
        assertNotNull(shown)
        assertEquals("新消息", shadowOf(shown).contentTitle)
        // The 7L given to showNotification is what must be stored under the notify key; -1 would
        // come back only if nothing had been stored.
        assertEquals(7L, PushPreferences.getInstance().getLong(-1L, "com.vivo.push.notify_key"))
    }
}
