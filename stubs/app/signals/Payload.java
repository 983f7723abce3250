// Stand-in for a payload type of the Google Mobile Ads SDK (not served); only cast to.
package app.signals;

public interface Payload {
}
