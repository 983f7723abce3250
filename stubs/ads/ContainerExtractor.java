// Stand-in for a container extractor of the ExoPlayer copy inside the Google Mobile Ads SDK (not served); it extracts nothing here.
package ads;

import app.signals.MediaExtractor;

public final class ContainerExtractor implements MediaExtractor {
}
