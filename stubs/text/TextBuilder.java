// Stand-in for the Google Mobile Ads SDK's outlined string-building helper (not served): joins five strings.
package text;

public final class TextBuilder {
    public static StringBuilder concat(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }
}
