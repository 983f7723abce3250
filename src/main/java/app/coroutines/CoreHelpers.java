/*
 * Holds shared static state and several small, unrelated interface implementations, and also
 * exposes itself as three static instances. The methods keep no instance state and work
 * independently of each other, apart from the shared identityHex helper. decrementDepth lowers the
 * shared pendingCount but stops at zero.
 */
package app.coroutines;

import android.graphics.Color;
import android.util.Log;

import kotlin.coroutines.Continuation;
import engine.Engine;
import engine.Factory;
import formatting.StringSupplier;
import json.JsonReader;
import parser.ValueParser;
import registry.Registry;
import registry.RegistryHolder;
import registry.Scheduler;
import resources.Resource;
import settings.SettingsHolder;
import app.signals.Converter;
import signals.Holder;
import signals.Loader;
import signals.LruCache;
import signals.Range;
import signals.Sink;
import app.signals.ValueSupplier;
import app.signals.Visitor;
import kotlin.ResultKt;
import threadcontext.DispatchedContinuation;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.util.ByteBufferUtil;
import com.google.crypto.tink.subtle.EngineWrapper;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.Objects;
import java.util.concurrent.ConcurrentSkipListMap;

import javax.crypto.KeyAgreement;

public class CoreHelpers implements Encoder, EngineWrapper, Loader, Sink, ValueSupplier, ValueParser, Visitor, StringSupplier, Scheduler {
   public static final Converter workerPool = new Converter(2);
   public static int pendingCount;
   public static final CoreHelpers defaultInstance = new CoreHelpers();
   public static final LruCache lruCache = new LruCache(6);
   public static final CoreHelpers coreInstance = new CoreHelpers();
   public static volatile Factory sharedFactory;
   public static final CoreHelpers fallbackInstance = new CoreHelpers();
   public static volatile Engine sharedEngine;

   /**
    * Read, then write: a count of 3 becomes 2, and a count of 0 stays 0.
    */
   public static void decrementDepth() {
      int count = pendingCount;
      if (count > 0) {
         pendingCount = count - 1;
      }

   }

   /**
    * A DispatchedContinuation is described by its own toString(). Any other continuation is described as
    * "text@hex".
    */
   public static final String describeObject(Continuation continuation) {
      if (continuation instanceof DispatchedContinuation) {
         return continuation.toString();
      } else {
         Object description;
         try {
            // The concatenation calls the continuation's own toString(), which may throw; the
            // throwable is caught and boxed instead of propagating.
            description = continuation + "@" + identityHex(continuation);
         } catch (Throwable e) {
            description = ResultKt.createFailure(e);
         }

         // A failing toString() falls back to the class name
         return (String) (Results.exceptionOrNull(description) != null ? continuation.getClass().getName() + "@" + identityHex(continuation) : description);
      }
   }

   public static final String identityHex(Object object) {
      // Uses the identity hash, so an overridden hashCode() does not affect it; a hash of 255
      // yields "ff".
      return Integer.toHexString(System.identityHashCode(object));
   }

   public static final String simpleClassName(Object object) {
      return object.getClass().getSimpleName();
   }

   @Override
   public Object get() {
      // Reading the field makes sure RegistryHolder is initialised
      Registry registry = RegistryHolder.REGISTRY;
      return SettingsHolder.INSTANCE.get().getValue();
   }

   @Override
   public String emptyString() {
      return "";
   }

   @Override
   public boolean encode(Object data, File file, Options options) {
      // The cast means data other than a ByteBuffer fails with ClassCastException rather than
      // returning false.
      ByteBuffer buffer = (ByteBuffer) data;
      try {
         ByteBufferUtil.toFile(buffer, file);
         return true;
      } catch (IOException e) {
         // Write failures reach callers only as false; the log line appears only when debug
         // logging is enabled for this tag.
         if (Log.isLoggable("ByteBufferEncoder", Log.DEBUG)) {
            Log.d("ByteBufferEncoder", "Failed to write data", e);
         }

         return false;
      }
   }

   @Override
   public void noOp() {
   }

   @Override
   public void checkNonNull(Object value) {
      // A null value throws NullPointerException, and a value of another type throws
      // ClassCastException; a Resource.Key returns silently.
      Objects.requireNonNull((Resource.Key) value);
   }

   @Override
   public Object getInstance(String algorithm, Provider provider) throws NoSuchAlgorithmException {
      // A null provider lets the platform pick any installed provider; an unknown algorithm throws
      // NoSuchAlgorithmException either way.
      return provider == null ? KeyAgreement.getInstance(algorithm) : KeyAgreement.getInstance(algorithm, provider);
   }

   @Override
   public Object parse(JsonReader reader, float scale) {
      // When peek() reports 1, the components are read between beginArray and endArray; otherwise
      // they are read bare from the current position.
      boolean isArray = reader.peek() == 1;

      if (isArray) {
         reader.beginArray();
      }

      double red = reader.nextDouble();
      double green = reader.nextDouble();
      double blue = reader.nextDouble();
      double alpha;
      // A fourth number is taken as alpha only when peek() reports 7; otherwise alpha defaults to
      // 1.0.
      if (reader.peek() == 7) {
         alpha = reader.nextDouble();
      } else {
         alpha = 1.0D;
      }

      if (isArray) {
         reader.endArray();
      }

      // Components given in the 0..1 range are scaled to 0..255
      if (red <= 1.0D && green <= 1.0D && blue <= 1.0D) {
         red *= 255.0D;
         green *= 255.0D;
         blue *= 255.0D;
         if (alpha <= 1.0D) {
            alpha *= 255.0D;
         }
      }

      return Color.argb((int) alpha, (int) red, (int) green, (int) blue);
   }

   @Override
   public Object newSkipListMap() {
      return new ConcurrentSkipListMap<>();
   }

   /**
    * This method and the two below always throw, whatever their arguments.
    */
   @Override
   public void unsupported() {
      throw new UnsupportedOperationException();
   }

   @Override
   public void unsupportedWith(Holder holder) {
      throw new UnsupportedOperationException();
   }

   @Override
   public Range unsupportedRange(int first, int second) {
      throw new UnsupportedOperationException();
   }
}
