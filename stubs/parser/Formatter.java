// Stand-in for Lottie's package-private ValueParser interface, renamed in the ads SDK's copy: parses one value.
package parser;

import json.JsonReader;

public interface Formatter {
    Object parse(JsonReader reader, float scale);
}
