/*
 * Groups unrelated helpers in one class with no instance fields: a Poly1305 tag routine with its
 * little-endian byte reader and writer, argument and state checks, JavaScript calls into a
 * WebView, SharedPreferences writes for app info and ad ids, a JSON point parser, an editor-hint
 * lookup up the view tree, small index-to-number tables and a plain HTTP GET. The class implements
 * many callback interfaces, and each is met by one short method that casts, forwards or ignores
 * its input. With no fields to differ, the many public static instances act alike.
 */
package app.bootstrap;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PointF;
import android.net.Uri;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.WithHint;

import java.io.IOException;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import ads.ContainerExtractor;
import app.signals.Converter;
import app.signals.Dispatcher;
import app.signals.Executor;
import ads.FallbackExtractor;
import app.signals.Flags;
import ads.Formatter;
import app.signals.BackgroundExecutor;
import app.signals.BackgroundExecutors;
import app.signals.Logger;
import app.signals.MediaExtractor;
import ads.Notifiable;
import app.signals.Payload;
import app.signals.RemoteListener;
import app.coroutines.Symbol;
import ads.StreamExtractor;
import app.signals.SplittingIterator;
import app.signals.ThreadPool;
import app.signals.WebView;

import app.coroutines.EmptyState;

import flags.FlagsHolder;

import json.JsonReader;

import matching.Splitter;

import network.HttpFetchResult;

import org.json.JSONObject;

import parser.PointParser;

import app.preferences.AppPreferences;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import registry.Registry;
import registry.RegistryHolder;

import settings.SettingsHolder;

import text.TextBuilder;

import tokens.TokenNames;

public final class AppBootstrap implements app.signals.ValueSupplier, ads.JsonConverter, app.signals.SplitStrategy, callbacks.Listener, Continuation, ads.ExtractorSource, app.signals.Visitor, app.signals.Consumer, parser.ValueParser, registry.Scheduler {
    public static final Converter CONVERTER = new Converter(0);

    /**
     * INSTANCE, SHARED, DEFAULT, COMMON, GLOBAL, SINGLETON and cacheHelper are each a separate new
     * object, so an identity comparison between any two of them is false even though they behave
     * the same.
     */
    public static final AppBootstrap INSTANCE = new AppBootstrap();

    public static final AppBootstrap SHARED = new AppBootstrap();
    public static final Dispatcher DISPATCHER = new Dispatcher(2);
    public static final Executor EXECUTOR = new Executor(4);

    public static final Dispatcher SECONDARY_DISPATCHER = new Dispatcher(5);

    public static final ThreadPool THREAD_POOL = new ThreadPool(4);

    public static final AppBootstrap DEFAULT = new AppBootstrap();

    public static final AppBootstrap COMMON = new AppBootstrap();

    public static final Symbol COMPLETING_ALREADY = new Symbol("COMPLETING_ALREADY", 22);

    public static final Symbol COMPLETING_WAITING_CHILDREN = new Symbol("COMPLETING_WAITING_CHILDREN", 22);

    public static final Symbol COMPLETING_RETRY = new Symbol("COMPLETING_RETRY", 22);

    public static final Symbol TOO_LATE_TO_CANCEL = new Symbol("TOO_LATE_TO_CANCEL", 22);
    public static final Symbol SEALED = new Symbol("SEALED", 22);

    public static final EmptyState EMPTY_NEW = new EmptyState(false);

    public static final EmptyState EMPTY_ACTIVE = new EmptyState(true);

    public static final AppBootstrap GLOBAL = new AppBootstrap();

    public static final AppBootstrap SINGLETON = new AppBootstrap();

    public static final AppBootstrap cacheHelper = new AppBootstrap();

    public static void invokeJs(WebView webView, String jsFunction, String arg) {
        // The argument is pasted in verbatim, so it must already be JavaScript source; invokeJs(w,
        // "f", "'x'") runs f('x');.
        webView.runScript(jsFunction + "(" + arg + ");");
    }

    public static void dispatchEvent(WebView webView, String event, JSONObject data) {
        // Falls back to an empty function when window.AFMA_ReceiveMessage is not defined, so the
        // script never fails on a page without it; event "a" with data {"x":1} yields
        // (window.AFMA_ReceiveMessage || function() {})('a',{"x":1});.
        StringBuilder script = TextBuilder.concat("(window.AFMA_ReceiveMessage || function() {})('", event, "',", data.toString(), ");");
        Logger.debug("Dispatching AFMA event: ".concat(script.toString()));
        webView.runScript(script.toString());
    }

    public static BackgroundExecutor currentExecutor() {
        // The primary flag wins over the secondary one, and DEFAULT is used only when both are
        // off; each flag must hold a non-null Boolean or the unboxing throws.
        if (((Boolean) FlagsHolder.INSTANCE.store.get(Flags.PRIMARY_EXECUTOR_ENABLED)).booleanValue()) {
            return BackgroundExecutors.PRIMARY;
        }
        return ((Boolean) FlagsHolder.INSTANCE.store.get(Flags.SECONDARY_EXECUTOR_ENABLED)).booleanValue() ? BackgroundExecutors.SECONDARY : BackgroundExecutors.DEFAULT;
    }

    /**
     * Computes the 16-byte Poly1305 tag of {@code message} under the 32-byte {@code key}.
     */
    public static byte[] poly1305Mac(byte[] key, byte[] message) {
        // Splits the first 16 key bytes into five 26-bit limbs by reading overlapping 4-byte
        // windows at offsets 0, 3, 6, 9 and 12, shifted right by 0, 2, 4, 6 and 8 bits; the second
        // mask on limbs 1 to 4 applies the Poly1305 clamp to r.
        long r0 = readLE(key, 0) >> 0 & 0x3ffffffL;
        long r1 = readLE(key, 3) >> 2 & 0x3ffffffL & 0x3ffff03L;
        long r2 = readLE(key, 6) >> 4 & 0x3ffffffL & 0x3ffc0ffL;
        long r3 = readLE(key, 9) >> 6 & 0x3ffffffL & 0x3f03fffL;
        long r4 = readLE(key, 12) >> 8 & 0x3ffffffL & 0xfffffL;
        // Has 17 bytes so that a full 16-byte chunk still has room for the 1 byte that is appended
        // after it.
        byte[] block = new byte[17];
        long h1 = 0L;
        long h2 = 0L;
        long h3 = 0L;
        long h4 = 0L;
        long h0 = 0L;
        int offset = 0;
        // Handles one 16-byte chunk per pass; an empty message skips the loop, h stays zero and
        // the tag comes out equal to key bytes 16 to 31.
        while (true) {
            int length = message.length;
            if (offset >= length) {
                break;
            }
            int blockLength = Math.min(16, length - offset);
            System.arraycopy(message, offset, block, 0, blockLength);
            // For a 5-byte tail, bytes 0 to 4 hold the message, block[5] becomes 1 and bytes 6 to
            // 16 are zeroed, so the pad bit sits at bit 40.
            block[blockLength] = 1;
            if (blockLength != 16) {
                blockLength++;
                Arrays.fill(block, blockLength, 17, (byte) 0);
            }
            // Because 2^130 is congruent to 5 modulo 2^130 - 5, any partial product that would
            // land past limb 4 wraps back to the low limbs multiplied by 5.
            long s4 = r4 * 5L;
            long s3 = r3 * 5L;
            long s2 = r2 * 5L;
            long s1 = r1 * 5L;
            long m0 = h0 + (readLE(block, 0) >> 0 & 0x3ffffffL);
            long m1 = h1 + (readLE(block, 3) >> 2 & 0x3ffffffL);
            long m2 = h2 + (readLE(block, 6) >> 4 & 0x3ffffffL);
            long m3 = h3 + (readLE(block, 9) >> 6 & 0x3ffffffL);
            // block[16] << 24 places bit 128 at bit 24 of limb 4 (4 * 26 = 104, and 128 - 104 =
            // 24); for a shorter chunk block[16] is 0 and the pad bit lies within the lower limbs.
            long m4 = h4 + (readLE(block, 12) >> 8 & 0x3ffffffL | block[16] << 24);
            // Computes (h + m) * r limb by limb, and each limb takes the carry above bit 26 from
            // the one before it, so the limbs are only partly reduced.
            long d0 = s1 * m4 + (m3 * s2 + (m2 * s3 + (m1 * s4 + m0 * r0)));
            long d1 = s2 * m4 + (m3 * s3 + (m2 * s4 + (m0 * r1 + m1 * r0))) + (d0 >> 26);
            long d2 = s3 * m4 + (m3 * s4 + (m0 * r2 + m1 * r1 + m2 * r0)) + (d1 >> 26);
            long d3 = m4 * s4 + (m0 * r3 + m1 * r2 + m2 * r1 + m3 * r0) + (d2 >> 26);
            long d4 = m0 * r4 + m1 * r3 + m2 * r2 + m3 * r1 + m4 * r0 + (d3 >> 26);
            // The carry out of limb 4 is worth a multiple of 2^130, so it comes back into limb 0
            // times 5.
            long carry = (d4 >> 26) * 5L + (d0 & 0x3ffffffL);
            h1 = (d1 & 0x3ffffffL) + (carry >> 26);
            offset += 16;
            h2 = d2 & 0x3ffffffL;
            h3 = d3 & 0x3ffffffL;
            h4 = d4 & 0x3ffffffL;
            h0 = carry & 0x3ffffffL;
        }
        // After the last chunk, carries run through all limbs once more so each limb fits in 26
        // bits before the final comparison.
        long sum2 = h2 + (h1 >> 26);
        long limb2 = sum2 & 0x3ffffffL;
        long sum3 = h3 + (sum2 >> 26);
        long limb3 = sum3 & 0x3ffffffL;
        long sum4 = h4 + (sum3 >> 26);
        long limb4 = sum4 & 0x3ffffffL;
        long sum0 = (sum4 >> 26) * 5L + h0;
        long limb0 = sum0 & 0x3ffffffL;
        // Forms g = h + 5 - 2^130 limb by limb; subtracting 2^26 from limb 4 is the same as
        // subtracting 2^130, since limb 4 starts at bit 104.
        long g0 = limb0 + 5L;
        long limb1 = (h1 & 0x3ffffffL) + (sum0 >> 26);
        long g1 = limb1 + (g0 >> 26);
        long g2 = (g1 >> 26) + limb2;
        long g3 = limb3 + (g2 >> 26);
        long g4 = limb4 + (g3 >> 26) + -67108864L;
        // mask is all ones when g4 is negative, meaning h < 2^130 - 5, so h is kept; otherwise g,
        // which equals h minus the modulus, is taken, and this choice is made without a branch.
        long mask = g4 >> 63;
        long inverseMask = ~mask;
        long f1 = limb1 & mask | g1 & 0x3ffffffL & inverseMask;
        long f2 = limb2 & mask | g2 & 0x3ffffffL & inverseMask;
        long f3 = limb3 & mask | g3 & 0x3ffffffL & inverseMask;
        // Packs the five 26-bit limbs, which start at bits 0, 26, 52, 78 and 104, into four 32-bit
        // words and adds the matching 32-bit word of s from key bytes 16 to 31.
        long word0 = readLE(key, 16) + ((limb0 & mask | g0 & 0x3ffffffL & inverseMask | f1 << 26) & 0xffffffffL);
        long word1 = readLE(key, 20) + ((f2 << 20 | f1 >> 6) & 0xffffffffL);
        long word2 = readLE(key, 24) + ((f3 << 14 | f2 >> 12) & 0xffffffffL);
        long word3 = readLE(key, 28) + ((f3 >> 18 | (limb4 & mask | g4 & inverseMask) << 8) & 0xffffffffL);
        byte[] tag = new byte[16];
        // Each word's carry goes into the next word, and the carry out of the last word is
        // dropped, so the tag is the sum modulo 2^128.
        writeLE(tag, word0 & 0xffffffffL, 0);
        long carried1 = word1 + (word0 >> 32);
        writeLE(tag, carried1 & 0xffffffffL, 4);
        long carried2 = word2 + (carried1 >> 32);
        writeLE(tag, carried2 & 0xffffffffL, 8);
        writeLE(tag, word3 + (carried2 >> 32) & 0xffffffffL, 12);
        return tag;
    }

    public AppBootstrap() {
    }

    public AppBootstrap(int ignored) {
    }

    @Override
    public Object get() {
        Registry registry = RegistryHolder.REGISTRY;
        // Returns the value held by SettingsHolder.INSTANCE; the registry local does not affect
        // the result.
        return SettingsHolder.INSTANCE.get().getValue();
    }

    public void saveAppInfo(Context context, String appName, String jsonName, String backgroundSplashScreen, boolean showNote) {
        // AppPreferences is constructed first, and the static sharedPref is read only afterwards;
        // the instance itself is not kept.
        new AppPreferences(context);
        SharedPreferences sharedPref = AppPreferences.sharedPref;
        SharedPreferences.Editor editor = sharedPref.edit();
        // versionCode 7 and versionName "1.7" are written whatever arguments are passed.
        editor.putInt("versionCode", 7);
        editor.putString("backgroundSplashScreen", backgroundSplashScreen);
        editor.putString("appName", appName);
        editor.putString("versionName", "1.7");
        editor.putString("jsonName", jsonName);
        editor.putBoolean("showNote", showNote);
        // apply() saves asynchronously, so the values can be read back from the same
        // SharedPreferences at once, but the disk write may not have finished yet.
        editor.apply();
    }

    @Override
    public Object parse(JsonReader reader, float scale) {
        int token = reader.peek();
        PointF point;
        // Tokens 1 and 3 go to PointParser.parsePoint, token 7 is read as two numbers, and any
        // other token throws.
        if (token == 1 || token == 3) {
            point = PointParser.parsePoint(reader, scale);
        } else {
            if (token != 7) {
                throw new IllegalArgumentException(new StringBuilder("Cannot convert json to point. Next token is ")
                        .append(TokenNames.describe(token)).toString());
            }
            // Values 10 and 20 with scale 2 give PointF(20, 40); any values after the second are
            // skipped.
            point = new PointF((float) reader.nextDouble() * scale, (float) reader.nextDouble() * scale);
            while (reader.hasNext()) {
                reader.skipValue();
            }
        }
        return point;
    }

    public AppBootstrap saveAdIds(Context context, String admobId, String bannerId, String interstitialId, String rewardInterstitialId,
            String rewardId) {
        AppPreferences preferences = new AppPreferences(context);
        SharedPreferences sharedPref = AppPreferences.sharedPref;
        SharedPreferences.Editor editor = sharedPref.edit();
        // The initiate flag is set in the same edit as the ids, so both reach the preferences
        // together.
        editor.putBoolean("initiate", true);
        editor.putString(preferences.admobIdKey, admobId);
        editor.putString(preferences.bannerIdKey, bannerId);
        editor.putString(preferences.interstitialIdKey, interstitialId);
        editor.putString(preferences.rewardIdKey, rewardId);
        editor.putString(preferences.rewardInterstitialIdKey, rewardInterstitialId);
        // The additional id is reset to an empty string on every save.
        editor.putString(preferences.additionalIdKey, "");
        editor.apply();
        // The addSong flag is written through a second editor with its own apply, after the ad
        // ids.
        new AppPreferences(context);
        SharedPreferences songPref = AppPreferences.sharedPref;
        SharedPreferences.Editor songEditor = songPref.edit();
        songEditor.putBoolean("addSong", false);
        songEditor.apply();
        // Returns this so calls can be chained.
        return this;
    }

    public static void checkArgument(boolean expression, Object message) {
        if (!expression) {
            // A null message becomes the text "null" through String.valueOf.
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    /**
     * Zero passes; only negative values throw, and the value is returned unchanged so the check
     * can be used inline.
     */
    public static int requireNonNegative(int value) {
        if (value < 0) {
            throw new IllegalArgumentException();
        }
        return value;
    }

    public static int requireNonNegative(int value, String message) {
        if (value < 0) {
            throw new IllegalArgumentException(message);
        }
        return value;
    }

    /**
     * Returns the same reference when it is non-null, so the check can wrap an expression.
     */
    public static Object checkNotNull(Object reference, Object message) {
        if (reference != null) {
            return reference;
        }
        throw new NullPointerException(String.valueOf(message));
    }

    public static void checkState(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    /**
     * Reads four bytes at {@code offset} as an unsigned little-endian value.
     */
    public static long readLE(byte[] input, int offset) {
        // The int OR is negative when the top byte is 0x80 or more, and the mask to long makes it
        // unsigned; bytes 01 00 00 80 give 0x80000001, which is 2147483649.
        return (((input[offset + 3] & 255) << 24) | (input[offset] & 255) | ((input[offset + 1] & 255) << 8) | ((input[offset + 2] & 255) << 16)) & 0xffffffffL;
    }

    public static void invokeDelegate(AtomicReference atomicReference, RemoteListener remoteListener) {
        Object delegate = atomicReference.get();
        // An unset delegate is a silent no-op.
        if (delegate == null) {
            return;
        }
        try {
            // Keeps RemoteException catchable even when the callback does not declare it.
            if (false) {
                throw (RemoteException) null;
            }
            remoteListener.accept(delegate);
        } catch (NullPointerException exception) {
            Logger.warn("NullPointerException occurs when invoking a method from a delegating listener.", exception);
        } catch (RemoteException exception) {
            Logger.error("#007 Could not call remote method.", exception);
        }
    }

    public static InputConnection attachHint(InputConnection inputConnection, EditorInfo outAttrs, View targetView) {
        // Runs only when there is a connection and the editor has no hint of its own; an existing
        // hint is never replaced.
        if (inputConnection != null && outAttrs.hintText == null) {
            ViewParent parent = targetView.getParent();
            while (true) {
                // The walk stops at the first parent that is not a View, such as the view root or
                // null, and the nearest WithHint ancestor supplies the hint.
                if (!(parent instanceof View)) {
                    break;
                }
                if (parent instanceof WithHint) {
                    outAttrs.hintText = ((WithHint) parent).getHint();
                    break;
                }
                parent = parent.getParent();
            }
        }
        return inputConnection;
    }

    public static int valueForIndex(int index) {
        // Maps indices 0 to 5 to 1 to 6 (index 3 gives 4); any other index also gives 1, the same
        // as index 0.
        for (int value : new int[]{1, 2, 3, 4, 5, 6}) {
            if (value - 1 == index) {
                return value;
            }
        }
        return 1;
    }

    public static int getNumber(int value) {
        // Only 1 is rejected; any other input, 0 and negatives included, gives value minus 2, so 4
        // gives 2.
        if (value == 1) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value - 2;
    }

    public static int numberForIndex(int index) {
        // Maps indices 0 to 5 to index + 2 (index 3 gives 5); any other index gives 0.
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    if (index != 3) {
                        if (index != 4) {
                            if (index != 5) {
                                return 0;
                            }
                            return 7;
                        }
                        return 6;
                    }
                    return 5;
                }
                return 4;
            }
            return 3;
        }
        return 2;
    }

    public static boolean areEqual(Object first, Object second) {
        // Two nulls count as equal, and otherwise the first argument's equals decides.
        return first == second || (first != null && first.equals(second));
    }

    public static byte[] toByteArray(BigInteger bigInteger) {
        // BigInteger.toByteArray is big-endian two's complement, so 255 becomes {0x00, 0xFF} with
        // a leading zero byte, and zero becomes {0}; negative values throw.
        if (bigInteger.signum() != -1) {
            return bigInteger.toByteArray();
        }
        throw new IllegalArgumentException("n must not be negative");
    }

    /**
     * Writes the low four bytes of {@code value} little-endian at {@code offset}.
     */
    public static void writeLE(byte[] output, long value, int offset) {
        // 0x0A0B0C0D is written as 0D 0C 0B 0A; bits above the low 32 are ignored.
        for (int index = 0; index < 4; index++) {
            output[offset + index] = (byte) (value & 255);
            value >>= 8;
        }
    }

    @Override
    public Object parseResponse(JSONObject json) {
        return json;
    }

    @Override
    public MediaExtractor[] createExtractors(Uri uri, Map responseHeaders) {
        // Returns three new extractors in a fixed order on every call; the uri and headers are not
        // consulted.
        return new MediaExtractor[]{new ContainerExtractor(), new StreamExtractor(), new FallbackExtractor()};
    }

    @Override
    public Object then(Task task) {
        // Logs a failed task with its exception; the continuation returns null whether the task
        // succeeded or failed.
        if (!task.isSuccessful()) {
            Log.e("FirebaseCrashlytics", "Error fetching settings.", task.getException());
        }
        return null;
    }

    /**
     * Throws ClassCastException if the target is not Notifiable.
     */
    @Override
    public void accept(Object target) {
        ((Notifiable) target).notifyEvent();
    }

    @Override
    public JSONObject toRequestJson(Object value) {
        // The value must already be a JSONObject, or the cast throws.
        return (JSONObject) value;
    }

    @Override
    public void apply(Object target, Formatter formatter) {
        Payload payload = (Payload) target;
    }

    @Override
    public Iterator iterator(Splitter splitter, CharSequence sequence) {
        // Each call returns a new iterator over the sequence, so iterations do not share state.
        return new SplittingIterator(splitter, sequence);
    }

    public HttpFetchResult fetch(String url) throws IOException {
        // Opens the connection and connects before wrapping it; a malformed URL or a failed
        // connection surfaces as IOException, and the response is read later through
        // HttpFetchResult.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("GET");
        connection.connect();
        return new HttpFetchResult(connection);
    }

    @Override
    public void run() {
    }
}
