// Stand-in for the Google Mobile Ads SDK's ad response (not served): only its metadata value.
package app.signals;

public final class AdResponse {
    public Metadata metadata;

    public static final class Metadata {
        public Object value;
    }
}
