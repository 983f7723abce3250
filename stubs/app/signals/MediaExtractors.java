// Stand-in for a constant of the ExoPlayer copy inside the Google Mobile Ads SDK (not served): the extractor mode.
package app.signals;

public final class MediaExtractors {
    public static final int DEFAULT_MODE = 0;
}
