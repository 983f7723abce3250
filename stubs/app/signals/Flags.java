// Stand-in for the Google Mobile Ads SDK's flag keys (not served): the keys read through flags.FlagsHolder.
package app.signals;

public final class Flags {
    public static final String PRIMARY_EXECUTOR_ENABLED = "PRIMARY_EXECUTOR_ENABLED";
    public static final String SECONDARY_EXECUTOR_ENABLED = "SECONDARY_EXECUTOR_ENABLED";
    public static final String engineLoadDelay = "engineLoadDelay";
    public static final String trackServerIds = "trackServerIds";
}
