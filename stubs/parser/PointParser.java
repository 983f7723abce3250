// Stand-in for Lottie's package-private JsonUtils.jsonToPoint: hands on to Lottie's PointFParser, which reads an
// array or object point the same way.
package parser;

import android.graphics.PointF;

import com.airbnb.lottie.parser.PointFParser;

import java.io.IOException;
import java.io.UncheckedIOException;

import json.JsonReader;

public final class PointParser {
    public static PointF parsePoint(JsonReader reader, float scale) {
        try {
            return PointFParser.INSTANCE.parse(reader.reader, scale);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
