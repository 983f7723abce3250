// Stand-in for the Google Mobile Ads SDK's flag store under the name TaskHolder reads: reads flags.FlagsHolder's defaults.
package app.client;

public final class FlagsHolder {
    public static final FlagsHolder instance = new FlagsHolder();

    public final FlagReader flags = new FlagReader();
}
