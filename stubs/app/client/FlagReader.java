// Stand-in for the Google Mobile Ads SDK's flag reader (not served): reads a flag from flags.FlagsHolder's store.
package app.client;

public final class FlagReader {
    public Object read(Object key) {
        return flags.FlagsHolder.INSTANCE.store.get(key);
    }
}
