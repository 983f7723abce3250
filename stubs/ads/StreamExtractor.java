// Stand-in for a stream extractor of the ExoPlayer copy inside the Google Mobile Ads SDK (not served); it extracts nothing here.
package ads;

import app.signals.MediaExtractor;

public final class StreamExtractor implements MediaExtractor {
}
