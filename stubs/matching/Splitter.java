// Stand-in for the Splitter of the Guava copy inside the Google Mobile Ads SDK (not served); only named.
package matching;

public interface Splitter {
}
