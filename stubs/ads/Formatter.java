// Stand-in for a Google Mobile Ads SDK type (not served) passed to AppBootstrap.apply; only named.
package ads;

public interface Formatter {
}
