// Stand-in for Google Play services' ApiException as the Google Mobile Ads SDK's copy reads it: the failure's status code.
package app.api;

public class ApiError extends Exception {
    public final Status status;

    public ApiError(Status status) {
        super(status.code + "");
        this.status = status;
    }

    public static final class Status {
        public final int code;

        public Status(int code) {
            this.code = code;
        }
    }
}
