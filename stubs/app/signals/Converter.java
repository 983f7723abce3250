// Stand-in for a converter object of the Google Mobile Ads SDK (not served): created with the SDK's merge tag only.
package app.signals;

public final class Converter {
    public Converter(int kind) {
    }
}
