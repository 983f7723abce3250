// Stand-in for the Google Mobile Ads SDK's JSON request/response converter (not served).
package ads;

import org.json.JSONObject;

public interface JsonConverter {
    Object parseResponse(JSONObject json);

    JSONObject toRequestJson(Object value);
}
