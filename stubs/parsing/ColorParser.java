// Stand-in for Lottie's package-private ValueParser interface as the ads SDK's copy of ColorParser implements it.
package parsing;

import json.JsonReader;

public interface ColorParser {
    Object decodeColor(JsonReader reader, float scale);
}
