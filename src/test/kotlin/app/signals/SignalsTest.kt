/*
 * Checks signal-side helpers: a per-thread Mac holder, view-tree listener registration, TaskHolder
 * used as an X25519 key encapsulation and as a failure tracker, and a Binder proxy that writes
 * callback parcels. The KEM test takes Tink's own decapsulation as the reference, and the proxy
 * test decodes every transaction in a local Binder to see exactly what was written.
 */
package app.signals

import android.os.Binder
import android.os.Bundle
import android.os.Parcel
import android.view.View
import android.view.ViewTreeObserver
import androidx.test.core.app.ApplicationProvider
import com.google.crypto.tink.hybrid.internal.*
import com.google.crypto.tink.subtle.X25519
import com.google.crypto.tink.util.Bytes
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.security.GeneralSecurityException
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class SignalsTest {
    @Test
    fun macThreadLocalGivesEachThreadAnInitialisedMac() {
        val local = MacThreadLocal(MacParameters("HmacSHA256", SecretKeySpec("Jefe".toByteArray(), "HmacSHA256")))
        val mac = local.get() as Mac
        val tag = mac.doFinal("what do ya want for nothing?".toByteArray()).joinToString("") { "%02x".format(it) }
        // Each byte is formatted as two lowercase hex digits and the tag is compared with a fixed
        // expected value, which shows the Mac came back initialised with the key.
        assertEquals("5bdcc146bf60754e6a042426089575c75a003f089d2739839dec58b964ec3843", tag)
        var other: Any? = null
        thread { other = local.get() }.join()
        // Another thread gets its own Mac instance, since a Mac keeps state for the computation in
        // progress.
        assertNotSame(mac, other)
    }

    @Test
    fun viewObserverUtilsAttachBothListeners() {
        val view = View(ApplicationProvider.getApplicationContext())
        val calls = ArrayList<String>()
        ViewObserverUtils.addOnGlobalLayoutListener(view) { calls.add("layout") }
        ViewObserverUtils.addOnScrollChangedListener(view) { calls.add("scroll") }
        view.viewTreeObserver.dispatchOnGlobalLayout()
        // dispatchOnScrollChanged is not public, so it is called through reflection; the
        // global-layout dispatch above is public.
        ViewTreeObserver::class.java.getDeclaredMethod("dispatchOnScrollChanged").apply { isAccessible = true }.invoke(view.viewTreeObserver)
        assertEquals(listOf("layout", "scroll"), calls)
    }

    @Test
    fun taskHolderEncapsulatesForAnX25519Recipient() {
        val recipientPrivate = X25519.generatePrivateKey()
        val recipientPublic = X25519.publicFromPrivate(recipientPrivate)
        // Built from an HKDF-SHA256 and 7, TaskHolder acts as the key encapsulation under test.
        val kem = TaskHolder(Hkdf(HpkeUtil.HKDF_SHA256_KDF_ID, "HmacSHA256"), 7)
        val result = kem.encapsulate(recipientPublic)
        val decapsulated = HpkePrimitiveFactory.createKem(HpkeUtil.X25519_HKDF_SHA256_KEM_ID).decapsulate(result.encapsulatedKey,
            HpkeKemPrivateKey(Bytes.copyFrom(recipientPrivate), Bytes.copyFrom(recipientPublic)))
        // The library's own X25519 KEM must recover the same shared secret from the encapsulated
        // key.
        assertArrayEquals(decapsulated, result.sharedSecret)

        assertArrayEquals(HpkeUtil.X25519_HKDF_SHA256_KEM_ID, kem.kemId)
        // Paired with HKDF-SHA384 there is no matching KEM id, so reading kemId throws.
        assertThrows(GeneralSecurityException::class.java) { TaskHolder(Hkdf(HpkeUtil.HKDF_SHA384_KDF_ID, "HmacSHA384"), 7).kemId }
    }

    @Test
    fun trackedFailureTakesTheServerIdFromItsMessage() {
        val store = flags.FlagsHolder.INSTANCE.store
        // The flag store is shared, so the flag is switched off again in finally.
        store[Flags.trackServerIds] = true
        try {
            val tracker = ResponseTracker()
            // A failure without a message must not throw; only the numeric message "42" sets the
            // server id.
            TaskHolder(tracker, 6).onFailure(RuntimeException())
            TaskHolder(tracker, 6).onFailure(RuntimeException("42"))
            assertEquals(42, tracker.ids.serverId)
        } finally {
            store[Flags.trackServerIds] = false
        }
    }

    @Test
    fun signalCallbackProxyWritesTheParcels() {
        val calls = ArrayList<String>()
        val proxy = SignalCallbackProxy(object : Binder() {
            override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
                // Rejects a parcel that does not start with the interface token the proxy must
                // write first.
                data.enforceInterface("com.google.android.gms.ads.internal.signals.ISignalCallback")
                // Code 2 carries one string; any other code is read as two strings, an int marker
                // and, when the marker is 1, a parcelled Bundle, so a null Bundle shows as "-".
                calls += "$code " + if (code == 2) data.readString() else
                    "${data.readString()} ${data.readString()} " + if (data.readInt() == 1) Bundle.CREATOR.createFromParcel(data).getString("k") else "-"
                return true
            }
        })
        proxy.onSignalReady("a", "b", Bundle().apply { putString("k", "v") })
        proxy.onSignalReady("c", "d", null)
        proxy.onSignalError("failed")
        // A local Binder runs onTransact on the calling thread, so each call arrives as one
        // transaction in call order.
        assertEquals(listOf("3 a b v", "3 c d -", "2 failed"), calls)
    }
}
