/*
 * Thread whose run passes its stored message to a new Reporter built with a null argument, so the
 * report runs off the caller's thread.
 */
package app.signals;

public final class ReportThread extends Thread {
    public final String message;

    public ReportThread(String message) {
        super();
        this.message = message;
    }

    @Override
    public final void run() {
        new Reporter(null).report(this.message);
    }
}
