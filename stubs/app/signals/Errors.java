// Stand-in for the Google Mobile Ads SDK's ad error (not served): an error code, a message and an optional cause.
package app.signals;

public final class Errors {
    public final int code;
    public final String message;
    public final Object cause;

    private Errors(int code, String message, Object cause) {
        this.code = code;
        this.message = message;
        this.cause = cause;
    }

    public static Errors create(int code, String message, Object cause) {
        return new Errors(code, message, cause);
    }
}
