// Stand-in for the ad key source of the Google Mobile Ads SDK (not served); only named.
package app.signals;

public interface AdKeySource {
}
