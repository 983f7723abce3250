/*
 * One class serving many callback interfaces, each of which casts the single payload field to the
 * type that method expects. kind chooses between branches only in apply, onSuccess and onFailure,
 * and every other method ignores it. A holder must therefore be built with a payload that matches
 * the interface it is called through, or the cast throws ClassCastException. Its roles include an
 * app set ID task continuation, engine load timing, X25519 HPKE KEM encapsulation, response
 * forwarding and server ID tracking.
 */
package app.signals;

import android.content.Context;
import android.os.Handler;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;

import javax.crypto.Mac;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.crypto.tink.hybrid.internal.HpkeUtil;
import com.google.crypto.tink.subtle.Bytes;
import com.google.crypto.tink.subtle.X25519;

import flags.FlagsHolder;

public class TaskHolder implements
        InstanceFactory, EventConsumer, KeyHandleFactory, LoadListener, RegistrationTarget,
        ResultCallback, KemEncapsulator, TimeMapper, KemIdSource, ContextFactory,
        Continuation, app.service.ResponseListener {
    // Selects which behaviour the shared callback methods take
    public final int kind;

    /**
     * Untyped state that each method casts differently; it is public and not final, so it can be
     * reassigned after construction.
     */
    public Object payload;

    @Override
    public final Object create() {
        return new ContextComponent((Context) payload);
    }

    @Override
    public final Object then(Task task) {
        app.appset.AppSetIdClient client = (app.appset.AppSetIdClient) payload;
        // Only tasks that failed are examined; successful and cancelled tasks, and failures whose
        // exception is not an ApiException, are returned unchanged.
        if (!task.isSuccessful() && !task.isCanceled()) {
            Exception e = task.getException();
            if (e instanceof ApiException) {
                int code = ((ApiException) e).getStatusCode();
                // Codes 43001, 43002, 43003 and API_NOT_CONNECTED switch to the client's fallback
                // request. 43000 and TIMEOUT become a new failed task with a readable message. Any
                // other code returns the original task.
                if (code != 43001 && code != 43002 && code != 43003 && code != CommonStatusCodes.API_NOT_CONNECTED) {
                    Exception error;
                    if (code == 43000) {
                        error = new Exception("Failed to get app set ID due to an internal error. Please try again later.");
                    } else {
                        if (code != CommonStatusCodes.TIMEOUT) {
                            return task;
                        }
                        error = new Exception("The operation to get app set ID timed out. Please try again later.");
                    }
                    task = Tasks.forException(error);
                } else {
                    task = client.fallback.request();
                }
            }
        }
        return task;
    }

    @Override
    public final void onLoaded() {
        EngineLoadState state = (EngineLoadState) payload;
        JsEngine engine = state.engine;
        ArrayList latencies = state.latencies;
        long startTime = state.startTime;
        EngineListener listener = state.listener;
        EngineCallback callback = state.callback;
        Objects.requireNonNull(app.internal.Services.instance.clock);
        // Adds the elapsed milliseconds since startTime to the shared list; for example, a start
        // at 1000 with the clock at 1250 adds 250.
        latencies.add(Long.valueOf(System.currentTimeMillis() - startTime));
        // Logs the list's first entry, which is the value just added only if the list was empty
        // beforehand.
        Logger.debug("LoadNewJavascriptEngine(onEngLoaded) latency is " + latencies.get(0) + "");
        Handler handler = app.util.MainThread.handler;
        DelayedEngineTask delayedTask = new DelayedEngineTask(engine, listener, callback, latencies, startTime);
        // The follow-up engine task is posted to the main thread after a delay in milliseconds
        // read from the engineLoadDelay flag.
        handler.postDelayed(delayedTask, ((Integer) FlagsHolder.INSTANCE.store.get(Flags.engineLoadDelay)).intValue());
    }

    @Override
    public final long convert(long value) {
        return ((TimeConverter) payload).convert(value);
    }

    @Override
    public final void apply(Object target) {
        // Kind 4 treats payload as a SignalException and reports it to an ErrorSink as error 12
        // with its message; every other kind passes the response metadata value to a
        // ResponseConsumer.
        switch (this.kind) {
            case 4: {
                Throwable error = (SignalException) payload;
                ((ErrorSink) target).onError(Errors.create(12, error.getMessage(), null));
                return;
            }
            default: {
                AdResponse response = (AdResponse) payload;
                ResponseConsumer consumer = (ResponseConsumer) target;
                consumer.accept(response.metadata.value);
                return;
            }
        }
    }

    @Override
    public final KeyHandle build() {
        return new ByteKey((byte[]) payload);
    }

    @Override
    public final void onSuccess(Object result) {
        // Kind 6 copies the server id and time from the response only while the trackServerIds
        // flag is on; every other kind hands the whole response to the forwarder's target.
        switch (this.kind) {
            case 6: {
                ServerResponse serverResponse = (ServerResponse) result;
                if ((Boolean) FlagsHolder.INSTANCE.store.get(Flags.trackServerIds)) {
                    RequestIds ids = ((ResponseTracker) payload).ids;
                    int id = ((ResponseMeta) serverResponse.builder.instance).serverId;
                    // Id and time are each written under their own lock, so a reader may see one
                    // updated before the other.
                    synchronized (ids.idLock) {
                        ids.serverId = id;
                    }
                    RequestIds timeIds = ((ResponseTracker) payload).ids;
                    long serverTime = ((ResponseMeta) serverResponse.builder.instance).serverTime;
                    synchronized (timeIds.timeLock) {
                        timeIds.serverTime = serverTime;
                    }
                }
                break;
            }
            default: {
                ServerResponse serverResponse = (ServerResponse) result;
                ((ResponseForwarder) payload).target.handle(serverResponse);
                break;
            }
        }
    }

    @Override
    public final byte[] getKemId() throws GeneralSecurityException {
        byte[] kdfId = ((Hkdf) payload).getId();
        // Only an HKDF-SHA256 KDF maps to a KEM id; any other KDF id throws.
        if (!Arrays.equals(kdfId, HpkeUtil.HKDF_SHA256_KDF_ID)) {
            throw new GeneralSecurityException("Could not determine HPKE KEM ID");
        }
        return HpkeUtil.X25519_HKDF_SHA256_KEM_ID;
    }

    @Override
    public final app.crypto.KemResult encapsulate(byte[] recipientPublicKey) throws GeneralSecurityException {
        // A new ephemeral X25519 key pair is made on every call, so each encapsulation yields a
        // different secret and encapsulated key.
        byte[] privateKey = X25519.generatePrivateKey();
        byte[] sharedSecret = X25519.computeSharedSecret(privateKey, recipientPublicKey);
        byte[] publicKey = X25519.publicFromPrivate(privateKey);
        // The KEM context is the ephemeral public key followed by the recipient key, and the suite
        // id is the KEM prefix followed by the KEM id. Both byte orders feed the derivation, so
        // reordering them changes the secret.
        byte[] keyContext = Bytes.concat(publicKey, recipientPublicKey);
        byte[] suiteId = Bytes.concat(Hpke.KEM_PREFIX, HpkeUtil.X25519_HKDF_SHA256_KEM_ID);
        Hkdf hkdf = (Hkdf) payload;
        // The secret length equals the MAC output length of the HKDF's algorithm; for HmacSHA256,
        // for example, that is 32 bytes.
        byte[] secret = hkdf.extractAndExpand(sharedSecret, keyContext, suiteId, Mac.getInstance(hkdf.macAlgorithm).getMacLength());
        // The ephemeral public key is returned with the secret because the recipient needs it to
        // derive the same value.
        return new app.crypto.KemResult(secret, publicKey, 6);
    }

    @Override
    public final void applyTo(Registrar registrar) {
        registrar.register((Registration) payload);
    }

    @Override
    public final void onFailure(Throwable error) {
        // Only kind 6 reacts to failures. With trackServerIds on, a message that fully matches
        // STATUS_PATTERN has its first group stored as the server id, and other kinds ignore the
        // failure.
        switch (this.kind) {
            case 6: {
                if ((Boolean) FlagsHolder.INSTANCE.store.get(Flags.trackServerIds)) {
                    // String.valueOf turns a null message into the text "null", so the matcher is
                    // never given null.
                    Matcher matcher = ResponseTracker.STATUS_PATTERN.matcher(String.valueOf(error.getMessage()));
                    if (matcher.matches()) {
                        String id = matcher.group(1);
                        RequestIds ids = ((ResponseTracker) payload).ids;
                        // parseInt throws NumberFormatException if the captured group is not a
                        // decimal int.
                        int serverId = Integer.parseInt(id);
                        synchronized (ids.idLock) {
                            ids.serverId = serverId;
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void onResponse(String url, int status, Throwable error, byte[] body, Map headers) {
        ((app.service.ResponseHandler) payload).handle(url, status, error, body, headers);
    }

    /**
     * The default holder has kind 1 and an immutable empty list as payload.
     */
    public TaskHolder() {
        this.kind = 1;
        this.payload = Collections.emptyList();
    }

    /**
     * Kind 10 holds an insertion-ordered map presized by CollectionUtil.capacity from
     * expectedSize.
     */
    public TaskHolder(int expectedSize) {
        this.kind = 10;
        this.payload = new LinkedHashMap(CollectionUtil.capacity(expectedSize));
    }

    public TaskHolder(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Kind 9 holds the given SourceHolder as payload.
     */
    public TaskHolder(SourceHolder source) {
        this.kind = 9;
        this.payload = source;
    }
}
