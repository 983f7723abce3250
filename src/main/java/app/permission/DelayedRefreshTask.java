/*
 * Posted after a sample loads, it calls refresh on whatever Refreshable AppRuntime holds when it
 * runs, doing nothing if none is set.
 */
package app.permission;

import app.AppRuntime;

import callbacks.Refreshable;

public final class DelayedRefreshTask implements Runnable {
    // Notifies the registered refreshable, if any
    @Override
    public void run() {
        Refreshable refreshable = AppRuntime.refreshable;
        if (refreshable != null) {
            refreshable.refresh();
        }
    }
}
