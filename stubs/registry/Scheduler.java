// Stand-in for a marker interface of the Google Mobile Ads SDK (not served); it declares nothing.
package registry;

public interface Scheduler {
}
