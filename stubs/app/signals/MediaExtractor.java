// Stand-in for the Extractor interface of the ExoPlayer copy inside the Google Mobile Ads SDK (not served).
package app.signals;

public interface MediaExtractor {
}
