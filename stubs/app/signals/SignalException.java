// Stand-in for the Google Mobile Ads SDK's signal error (not served).
package app.signals;

public class SignalException extends Exception {
    public SignalException(String message) {
        super(message);
    }
}
