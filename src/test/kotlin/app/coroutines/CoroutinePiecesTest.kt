/*
 * Exercises small coroutine and helper pieces one at a time under Robolectric: colour decoding, a
 * static depth counter, buffer-to-file writing, object descriptions, an event loop's task queue
 * and use counts, a one-shot continuation, thread-context elements, dispatcher names and
 * main-thread handler creation. Some tests touch static state (CoreHelpers.pendingCount,
 * Build.VERSION.SDK_INT), so they either set a known value first or put the old value back in a
 * finally block. Recorder and Element are minimal fakes that record what the code under test does
 * to them, and the assertions read those records.
 */
package app.coroutines

import android.os.*
import app.handler.HandlerDispatcherImpl
import app.handler.MainThreadHandler.createHandler
import app.handler.PreHandlerExceptionHandler
import com.airbnb.lottie.parser.ColorParser
import com.bumptech.glide.load.Options
import json.JsonReader
import okio.Buffer
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers
import threadcontext.*
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.security.Security
import javax.crypto.KeyAgreement
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

@RunWith(RobolectricTestRunner::class)
class CoroutinePiecesTest {
    private val helpers = CoreHelpers.defaultInstance

    /**
     * Builds a fresh reader on each call because parsing consumes the buffer, and each comparison
     * needs two independent readers over the same text.
     */
    private fun reader(json: String) = JsonReader(com.airbnb.lottie.parser.moshi.JsonReader.of(Buffer().writeUtf8(json)))

    @Test
    fun decodeColorMatchesLottiesColorParser() {
        // Covers three and four fractional components and whole numbers above 1, so fractional and
        // whole-number input are both compared with the library parser's result.
        for (json in listOf("[0.5, 0.2, 1.0]", "[0.5, 0.2, 1.0, 0.5]", "[255, 128, 0]")) {
            // The input text is the assertion message, so a failure names the array that differed.
            assertEquals(json, ColorParser.INSTANCE.parse(reader(json).reader, 1f), helpers.parse(reader(json), 1f))
        }
    }

    @Test
    fun decrementDepthStopsAtZero() {
        // pendingCount is static and shared by all callers, so the test sets a known start value.
        CoreHelpers.pendingCount = 2
        val counts = List(3) { CoreHelpers.decrementDepth(); CoreHelpers.pendingCount }
        // Starting at 2, three decrements give 1, then 0, then still 0: the count stops at zero
        // instead of going negative.
        assertEquals(listOf(1, 0, 0), counts)
    }

    @Test
    fun writeToFileWritesTheBufferOrReportsFailure() {
        val file = File.createTempFile("buffer", ".bin")
        assertTrue(helpers.encode(ByteBuffer.wrap(byteArrayOf(1, 2, 3)), file, Options()))
        assertArrayEquals(byteArrayOf(1, 2, 3), file.readBytes())
        // A path below a regular file cannot be created, so encode reports false instead of
        // throwing.
        assertFalse(helpers.encode(ByteBuffer.wrap(byteArrayOf(1)), File(file, "no/dir"), Options()))
    }

    /**
     * Continuation fake that stores each resumed value; a failed Result is stored as null through
     * getOrNull. The class is open so a subclass can make toString throw.
     */
    private open class Recorder(val text: String = "job") : Continuation<Any?> {
        val results = ArrayList<Any?>()
        override val context get() = EmptyCoroutineContext
        override fun resumeWith(result: Result<Any?>) { results.add(result.getOrNull()) }
        override fun toString() = text
    }

    @Test
    fun describeObjectAndCreateKeyAgreement() {
        val job = Recorder()
        // describeObject joins toString and the identity hash, giving "job@" followed by the hex
        // hash.
        assertEquals("job@" + CoreHelpers.identityHex(job), CoreHelpers.describeObject(job))
        val broken = object : Recorder() { override fun toString(): String = throw IllegalStateException() }
        // When toString throws, the class name takes its place and the exception does not escape.
        assertEquals(broken.javaClass.name + "@" + CoreHelpers.identityHex(broken), CoreHelpers.describeObject(broken))

        assertEquals("ECDH", (helpers.getInstance("ECDH", null) as KeyAgreement).algorithm)
        // Passing a provider makes the KeyAgreement come from that provider, here the JDK's SunEC.
        assertEquals("SunEC", (helpers.getInstance("ECDH", Security.getProvider("SunEC")) as KeyAgreement).provider.name)
    }

    @Test
    fun eventLoopRunsTasksInOrderAcrossGrowthAndCountsUses() {
        var shutdowns = 0
        val loop = object : EventLoop() { override fun shutdown() { shutdowns++ } }
        val order = ArrayList<Int>()
        // Forty tasks are queued before any runs and each records its index, so the order list
        // shows the queue stays first-in first-out as it fills.
        for (i in 0 until 40) loop.enqueue(object : Task<Any?> { override fun run() { order.add(i) } })
        // runNextTask returns false once the queue is empty, which ends the drain loop.
        while (loop.runNextTask()) Unit
        assertEquals((0 until 40).toList(), order)

        loop.incrementUseCount(true)
        assertTrue(loop.isActive())
        loop.incrementUseCount(false)
        loop.decrementUseCount()
        // With one use left the loop is still active and shutdown has not been called, even though
        // shutdownRequested already reads true.
        assertEquals(listOf(true, true, 0), listOf(loop.isActive(), loop.shutdownRequested, shutdowns))
        loop.decrementUseCount(true)
        // The last decrement, passed true, makes the loop inactive and calls shutdown exactly
        // once.
        assertEquals(listOf(false, 1), listOf(loop.isActive(), shutdowns))
    }

    @Test
    fun singleResumeContinuationLetsTheFirstSideDecide() {
        val waiting = Recorder()
        val first = SingleResumeContinuation(EmptyCoroutineContext, waiting)
        // Waiting before completion returns the suspension marker, so the caller would suspend
        // until complete resumes it.
        assertSame(COROUTINE_SUSPENDED, first.awaitResult())
        // A second wait on the same continuation is rejected with IllegalStateException.
        assertThrows(IllegalStateException::class.java) { first.awaitResult() }
        first.complete("done")
        // Completing after the wait resumes the waiting continuation with the value.
        assertEquals(listOf<Any?>("done"), waiting.results)

        val early = Recorder()
        val second = SingleResumeContinuation(EmptyCoroutineContext, early)
        second.complete("early")
        // Completing first makes awaitResult return the value directly, and the waiting
        // continuation is never resumed, so its result count stays 0.
        assertEquals("early" to 0, second.awaitResult() to early.results.size)
        // Once completed, a further resume is rejected.
        assertThrows(IllegalStateException::class.java) { second.resumeWith("again") }

        val failed = SingleResumeContinuation(EmptyCoroutineContext, Recorder())
        val boom = IOException("boom")
        failed.complete(CompletedExceptionally(boom))
        // A CompletedExceptionally result is rethrown from awaitResult as the very same exception
        // object.
        assertSame(boom, assertThrows(IOException::class.java) { failed.awaitResult() })

        val handle = NonDisposableHandle.INSTANCE.apply { dispose() }
        // dispose does nothing to the shared handle, childCancelled answers false and toString
        // gives its fixed name.
        assertEquals(listOf(false, "NonDisposableHandle"), listOf(handle.childCancelled(boom), handle.toString()))
    }

    /**
     * Each element is its own key, so two elements combined with + stay side by side in the
     * context. updateThreadContext hands back the current value as the old state and installs
     * "new-" plus the name; restore logs the name and old state and puts the old value back.
     */
    private class Element(val name: String, val log: MutableList<String>) : ThreadContextElement<String>, CoroutineContext.Key<Element> {
        override val key get() = this
        var value = "old-$name"
        override fun updateThreadContext(context: CoroutineContext): String = value.also { value = "new-$name" }
        override fun restoreThreadContext(context: CoroutineContext, oldState: String) { log.add("$name<-$oldState"); value = oldState }
    }

    @Test
    fun threadContextUpdatesAndRestoresInReverseOrder() {
        val log = ArrayList<String>()
        // A context without thread elements yields the NO_THREAD_ELEMENTS marker, so there is
        // nothing to restore.
        assertSame(NO_THREAD_ELEMENTS, CoroutineName("plain").updateThreadContext(null))
        val only = Element("a", log)
        val single = only + CoroutineName("plain")
        val old = single.updateThreadContext(null)
        // With a single element the old state is that element's value itself, "old-a", while the
        // element now holds "new-a".
        assertEquals("old-a" to "new-a", old to only.value)
        single.restoreThreadContext(old)
        assertEquals(listOf("a<-old-a"), log)

        log.clear()
        val both = Element("a", log) + Element("b", log)
        both.restoreThreadContext(both.updateThreadContext(null))
        // With two elements, restore runs in the reverse of update order: b is restored before a.
        assertEquals(listOf("b<-old-b", "a<-old-a"), log)
    }

    @Test
    fun mainDispatcherNames() {
        assertEquals("Dispatchers.Main", Dispatchers.main.toString())
        assertEquals("Dispatchers.Main.immediate", Dispatchers.main.immediate.toString())
        val other = HandlerDispatcherImpl(Handler(Looper.getMainLooper()), null, false)
        // A handler dispatcher other than the main ones falls back to class name, "@" and identity
        // hash.
        assertEquals("HandlerDispatcherImpl@" + CoreHelpers.identityHex(other), "$other")
    }

    /**
     * Sets Build.VERSION.SDK_INT through reflection for the block and restores the saved value in
     * finally, so later tests see the real level even if the block fails.
     */
    private fun withSdk(sdk: Int, block: () -> Unit) {
        val saved = Build.VERSION.SDK_INT
        fun set(value: Int) = ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", value)
        set(sdk)
        try { block() } finally { set(saved) }
    }

    @Test
    fun createHandlerIsAsync() {
        // At both API levels the created handler must use the main looper and mark the messages it
        // sends asynchronous.
        for (sdk in listOf(35, 27)) withSdk(sdk) {
            val handler = Looper.getMainLooper().createHandler()
            val message = Message.obtain(handler) {}
            handler.sendMessage(message)
            assertTrue("sdk $sdk", handler.looper == Looper.getMainLooper() && message.isAsynchronous)
        }
    }

    @Test
    fun preHandlerLooksUpOnceOnApi27() {
        val handler = PreHandlerExceptionHandler()
        withSdk(35) { handler.handleException(RuntimeException("x")) }
        // After a call at level 35 the _preHandler field still refers to the handler itself.
        assertSame(handler, ReflectionHelpers.getField(handler, "_preHandler"))
        // Two calls at level 27 leave the field null.
        for (i in 1..2) withSdk(27) { handler.handleException(RuntimeException("x")) }
        assertNull(ReflectionHelpers.getField(handler, "_preHandler"))
    }
}
