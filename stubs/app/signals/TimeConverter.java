// Stand-in for a time converter of the Google Mobile Ads SDK (not served).
package app.signals;

public interface TimeConverter {
    long convert(long value);
}
