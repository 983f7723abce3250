// Stand-in for Lottie's package-private ValueParser interface, renamed in the ads SDK's copy: parses one value.
package parser;

import json.JsonStreamReader;

public interface Formatter {
    Object parse(JsonStreamReader reader, float scale);
}
