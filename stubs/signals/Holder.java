// Stand-in for a Google Mobile Ads SDK type (not served); only named.
package signals;

public interface Holder {
}
