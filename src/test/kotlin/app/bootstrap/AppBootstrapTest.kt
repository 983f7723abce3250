/*
 * Exercises AppBootstrap's helpers in isolation, each test feeding fixed inputs and comparing the
 * result against exact bytes, numbers, strings or exceptions. Static helpers are called on the
 * class and the rest through AppBootstrap.INSTANCE. No test shares state with another, and the
 * HTTP test starts and stops its own loopback server.
 */
package app.bootstrap

import android.graphics.PointF
import android.os.RemoteException
import android.view.inputmethod.*
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.widget.WithHint
import androidx.test.core.app.ApplicationProvider
import app.signals.WebView
import com.sun.net.httpserver.HttpServer
import json.JsonReader
import okio.Buffer
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.math.BigInteger
import java.net.*
import java.util.concurrent.atomic.AtomicReference

@RunWith(RobolectricTestRunner::class)
class AppBootstrapTest {
    /**
     * Turns each pair of hex digits into one byte, e.g. "ff" gives 255 and then -1 as a signed
     * byte; an odd trailing digit is dropped.
     */
    private fun hex(s: String) = ByteArray(s.length / 2) { s.substring(2 * it, 2 * it + 2).toInt(16).toByte() }
    /**
     * Asserts the call throws exactly T and returns that exception's message for further checks.
     */
    private inline fun <reified T : Throwable> fails(noinline call: () -> Unit): String? = assertThrows(T::class.java, call).message

    @Test
    fun poly1305MacGivesTheRfc8439Tag() {
        val key = hex("85d6be7857556d337f4452fe42d506a80103808afb0db2fd4abff6af4149f51b")
        val tag = AppBootstrap.poly1305Mac(key, "Cryptographic Forum Research Group".toByteArray())
        // A 32-byte key over an ASCII message must give exactly this 16-byte tag.
        assertArrayEquals(hex("a8061dc1305136c6c22b8baf0c0127a9"), tag)
    }

    @Test
    fun byteEnumAndPreconditionHelpers() {
        // A top byte of -128 read little-endian gives 0x80000000 as a positive long, so the four
        // bytes are read unsigned.
        assertEquals(2147483648L, AppBootstrap.readLE(byteArrayOf(0, 0, 0, -128), 0))
        val out = ByteArray(6)
        AppBootstrap.writeLE(out, 0x1_0403_0201L, 1)
        // Only the low four bytes of 0x1_0403_0201 are written, at offsets 1 to 4, lowest first;
        // the fifth byte is dropped and both edges stay 0.
        assertArrayEquals(byteArrayOf(0, 1, 2, 3, 4, 0), out)

        for (i in 0..5) assertEquals(i + 1 to i, AppBootstrap.valueForIndex(i) to AppBootstrap.getNumber(AppBootstrap.numberForIndex(i)))
        // Indices 0 to 5 map to values 1 to 6 and round-trip through numberForIndex and getNumber.
        // Out-of-range indices fall back to value 1 and number 0, and getNumber rejects 1.
        assertEquals(1 to 0, AppBootstrap.valueForIndex(9) to AppBootstrap.numberForIndex(6))
        fails<IllegalArgumentException> { AppBootstrap.getNumber(1) }

        // The leading 0 is the sign byte BigInteger adds for 128, whose top bit is set.
        assertArrayEquals(byteArrayOf(0, -128), AppBootstrap.toByteArray(BigInteger.valueOf(128)))
        assertEquals("n must not be negative", fails<IllegalArgumentException> { AppBootstrap.toByteArray(BigInteger.ONE.negate()) })

        assertEquals("bad", fails<IllegalArgumentException> { AppBootstrap.checkArgument(false, "bad") })
        assertEquals("null", fails<NullPointerException> { AppBootstrap.checkNotNull(null, null) })
        assertEquals("state", fails<IllegalStateException> { AppBootstrap.checkState(false, "state") })
        assertEquals("n", fails<IllegalArgumentException> { AppBootstrap.requireNonNegative(-1, "n") })
        assertTrue(AppBootstrap.areEqual(null, null) && AppBootstrap.areEqual("a", "a"))
        assertFalse(AppBootstrap.areEqual("a", null))
    }

    @Test
    fun invokeDelegateCallsALiveDelegateAndSwallowsOnlyNpeAndRemoteException() {
        val seen = ArrayList<Any>()
        // A null reference skips the callback and a live one passes its value, so only "ad" is
        // seen.
        AppBootstrap.invokeDelegate(AtomicReference<Any>(null)) { seen += it }
        AppBootstrap.invokeDelegate(AtomicReference<Any>("ad")) { seen += it }
        assertEquals(listOf<Any>("ad"), seen)
        // NullPointerException and RemoteException from the callback are swallowed; any other
        // exception, like the IllegalStateException below, propagates with its message.
        AppBootstrap.invokeDelegate(AtomicReference<Any>("ad")) { throw NullPointerException() }
        AppBootstrap.invokeDelegate(AtomicReference<Any>("ad")) { throw RemoteException() }
        assertEquals("x", fails<IllegalStateException> { AppBootstrap.invokeDelegate(AtomicReference<Any>("ad")) { throw IllegalStateException("x") } })
    }

    private class HintFrame : FrameLayout(ApplicationProvider.getApplicationContext()), WithHint {
        override fun getHint(): CharSequence = "Name"
    }

    @Test
    fun attachHintTakesTheNearestHintOwner() {
        val edit = EditText(ApplicationProvider.getApplicationContext())
        // The EditText sits inside a plain FrameLayout inside HintFrame, so the lookup must climb
        // past a parent without a hint.
        HintFrame().addView(FrameLayout(edit.context).apply { addView(edit) })
        val connection = BaseInputConnection(edit, false)
        val attrs = EditorInfo()
        assertSame(connection, AppBootstrap.attachHint(connection, attrs, edit))
        val own = EditorInfo().apply { hintText = "Own" }
        AppBootstrap.attachHint(connection, own, edit)
        val none = EditorInfo()
        AppBootstrap.attachHint(null, none, edit)
        // An empty EditorInfo takes the ancestor's hint, an existing hint is kept, and a null
        // connection leaves the hint unset.
        assertEquals(listOf("Name", "Own", null), listOf(attrs.hintText, own.hintText, none.hintText))
    }

    private fun reader(json: String) = JsonReader(com.airbnb.lottie.parser.moshi.JsonReader.of(Buffer().writeUtf8(json)))

    @Test
    fun parseReadsAPointScaled() {
        assertEquals(PointF(2f, 4f), AppBootstrap.INSTANCE.parse(reader("[1, 2]"), 2f))
        val numbers = reader("[3, 4, 5]").apply { beginArray() }
        // Inside an already open array, parse reads 3 and 4, scales them by 2 and must skip the 5,
        // or endArray below would fail.
        assertEquals(PointF(6f, 8f), AppBootstrap.INSTANCE.parse(numbers, 2f))
        numbers.endArray()
        fails<IllegalArgumentException> { AppBootstrap.INSTANCE.parse(reader("[\"x\"]").apply { beginArray() }, 1f) }
    }

    @Test
    fun fetchReturnsStatusAndBodyFromTheServer() {
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        for ((path, status) in listOf("/ok" to 200, "/gone" to 404)) server.createContext(path) {
            it.sendResponseHeaders(status, 4)
            // Each body is the path's first two letters twice, e.g. /gone gives "gogo", matching
            // the declared length of 4.
            it.responseBody.use { body -> body.write(path.substring(1, 3).repeat(2).toByteArray()) }
        }
        server.start()
        try {
            val ok = AppBootstrap.INSTANCE.fetch("http://127.0.0.1:${server.address.port}/ok")
            val gone = AppBootstrap.INSTANCE.fetch("http://127.0.0.1:${server.address.port}/gone")
            // The 404 body arrives just like the 200 one, so fetch returns error statuses instead
            // of throwing.
            assertEquals(listOf(200, "okok", 404, "gogo"), listOf(ok.statusCode, ok.body, gone.statusCode, gone.body))
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun invokeJsAndDispatchEventRunScriptsInTheWebView() {
        val webView = WebView(ApplicationProvider.getApplicationContext())
        AppBootstrap.invokeJs(webView, "show", "{a: 1}")
        assertEquals("show({a: 1});", shadowOf(webView).lastEvaluatedJavascript)
        AppBootstrap.dispatchEvent(webView, "onAd", JSONObject().put("k", 1))
        // The event goes to the page's global receiver if one is defined, otherwise to a no-op
        // function; the JSONObject is serialized without spaces.
        assertEquals("(window.AFMA_ReceiveMessage || function() {})('onAd',{\"k\":1});", shadowOf(webView).lastEvaluatedJavascript)
    }
}
