// Stand-in for the fallback extractor of the ExoPlayer copy inside the Google Mobile Ads SDK (not served); it extracts nothing here.
package ads;

import app.signals.MediaExtractor;

public final class FallbackExtractor implements MediaExtractor {
}
