// Stand-in for a resource type of the Google Mobile Ads SDK (not served); only its key type is named.
package resources;

public final class Resource {
    public interface Key {
    }
}
