// Stand-in for the same Lottie JSON reader as JsonStreamReader, under the name the copied ColorParser uses; it adds
// the array calls that parser makes.
package json;

import java.io.IOException;
import java.io.UncheckedIOException;

public final class JsonReader extends JsonStreamReader {
    public JsonReader(com.airbnb.lottie.parser.moshi.JsonReader reader) {
        super(reader);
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
}
