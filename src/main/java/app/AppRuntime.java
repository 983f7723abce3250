/*
 * Holds one shared, mutable reference to the most recently created Refreshable screen.
 */
package app;

import callbacks.Refreshable;

/**
 * The instrument screen shown last; each screen puts itself here in onCreate.
 */
public final class AppRuntime {
    public static Refreshable refreshable;
}
