// Stand-in for a time conversion callback of the Google Mobile Ads SDK (not served).
package app.signals;

public interface TimeMapper {
    long convert(long value);
}
