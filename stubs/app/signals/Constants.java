// Stand-in for a constant of the ExoPlayer copy inside the Google Mobile Ads SDK (not served): the extractor flags.
package app.signals;

public final class Constants {
    public static final int EXTRACTOR_FLAGS = 0;
}
