// Stand-in for the JSON reader of the Lottie parser copy inside the Google Mobile Ads SDK: adapts Lottie's
// com.airbnb.lottie.parser.moshi.JsonReader. peek() gives the token's ordinal + 1 (1 BEGIN_ARRAY, 3 BEGIN_OBJECT,
// 7 NUMBER); IOExceptions are rethrown unchecked.
package json;

import java.io.IOException;
import java.io.UncheckedIOException;

public final class JsonReader {
    public final com.airbnb.lottie.parser.moshi.JsonReader reader;

    public JsonReader(com.airbnb.lottie.parser.moshi.JsonReader reader) {
        this.reader = reader;
    }

    public void beginArray() {
        try {
            reader.beginArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void endArray() {
        try {
            reader.endArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int peek() {
        try {
            return reader.peek().ordinal() + 1;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public double nextDouble() {
        try {
            return reader.nextDouble();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public boolean hasNext() {
        try {
            return reader.hasNext();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void skipValue() {
        try {
            reader.skipValue();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
