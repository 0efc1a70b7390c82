/*
 * Runs calls built by p_2 against a StubServer that is started before each test and stopped after
 * it, and drives a finder directly with FailedCall, ConnectedCall and CallExecutor. Every call()
 * builds its URL from that test's own server, so call() may run only after setUp. The two async
 * tests wait on an Outcome latch, then check what its callbacks recorded and how many times they
 * ran. The finder test checks finder.f and finder.g after each executor run.
 */
package app.net.call

import com.google.android.gms.measurement.internal.o_2
import java.io.IOException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.concurrent.TaskRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.StubServer

/**
 * The HTTP call pipeline: an asynchronous call answered by the stand-in server, a canceled one
 * reported as a failure, and the connect tasks' results kept only for plans still connecting.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CallPipelineTest {
    private lateinit var server: StubServer
    private val client = OkHttpClient()

    @Before
    fun setUp() {
        server = StubServer.start().quiet(true)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Each invocation builds a new call that has not run yet, so every test starts from a fresh
     * call object.
     */
    private fun call() = p_2(client, Request.Builder().url(server.apiBaseUrl() + "/v1/common/countries").build())

    /**
     * Both callbacks bump calls and release the latch, so a test can wait for the first outcome
     * and then check that no second one came.
     */
    private class Outcome : Callback {
        val done = CountDownLatch(1)
        var body: String? = null
        var failure: IOException? = null
        var calls = 0

        override fun onResponse(call: Call, response: Response) {
            calls++
            body = response.body!!.string()
            // The count-down comes after the body is read, so a null body throws first and the
            // waiting test times out instead of passing.
            done.countDown()
        }

        override fun onFailure(call: Call, e: IOException) {
            calls++
            failure = e
            done.countDown()
        }
    }

    @Test
    fun anAsyncCallBringsTheServersAnswerAndIsThenFinished() {
        val call = call()
        val outcome = Outcome()
        call.enqueue(outcome)
        // await gives false after 10 s with no outcome, which fails here instead of hanging the
        // run.
        assertTrue(outcome.done.await(10, TimeUnit.SECONDS))
        assertTrue(outcome.body, outcome.body!!.contains("中国"))
        assertNull(outcome.failure)
        // Told finished once the callback returned: nothing runs any more.
        val deadline = System.currentTimeMillis() + 5000
        // Polls every 10 ms for at most 5 s, because the count can drop only after the callback
        // returns on its worker thread, which is after the latch has already released this thread.
        while (call.a.a.runningCallsCount() != 0 && System.currentTimeMillis() < deadline) Thread.sleep(10)
        assertEquals(0, call.a.a.runningCallsCount())
        // A second execute on the same call object must throw IllegalStateException with exactly
        // this message.
        try {
            call.execute()
            fail("a call runs once")
        } catch (e: IllegalStateException) {
            assertEquals("Already Executed", e.message)
        }
    }

    @Test
    fun aCanceledCallIsReportedOnceAsAFailure() {
        val call = call()
        // Canceled before it is enqueued, yet the callback must still come, as onFailure.
        call.cancel()
        val outcome = Outcome()
        call.enqueue(outcome)
        assertTrue(outcome.done.await(10, TimeUnit.SECONDS))
        // Gives any second callback 100 ms to arrive before calls is checked against 1.
        Thread.sleep(100)
        assertEquals(1, outcome.calls)
        assertNull(outcome.body)
        assertTrue(outcome.failure is IOException)
        assertTrue(p_2.a(call).startsWith("canceled call to http://"))
    }

    @Test
    fun aConnectResultIsKeptOnlyWhileItsPlanIsStillConnecting() {
        val finder = o_2(TaskRunner.INSTANCE)
        val refused = FailedCall(IOException("refused"))
        // A failed plan always gives the same result.
        assertSame(refused.response(), refused.execute())
        finder.c(refused)
        val result = finder.d(5000)!!
        assertSame(refused, result.a)
        assertEquals("refused", result.c!!.message)
        assertTrue(finder.f.isEmpty())

        // A plan given up before its task runs: its result is dropped.
        val connected = ConnectedCall(q_2(null))
        CallExecutor("connect", connected, finder).a()
        assertTrue(finder.g.isEmpty())
        // One still connecting whose connect step throws gets a failed result in its stead.
        finder.f.add(connected)
        CallExecutor("connect", connected, finder).a()
        // poll gives null when nothing was added, so the !! fails the test in that case.
        val thrown = finder.g.poll()!!
        assertEquals("already connected", thrown.c!!.message)
    }
}
