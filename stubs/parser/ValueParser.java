// Stand-in for Lottie's package-private ValueParser interface as the ads SDK's copies of its parsers implement it:
// parses one value.
package parser;

import json.JsonReader;

public interface ValueParser {
    Object parse(JsonReader reader, float scale);
}
