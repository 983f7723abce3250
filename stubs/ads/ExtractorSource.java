// Stand-in for the ExtractorsFactory interface of the ExoPlayer copy inside the Google Mobile Ads SDK (not served).
package ads;

import android.net.Uri;

import java.util.Map;

import app.signals.MediaExtractor;

public interface ExtractorSource {
    MediaExtractor[] createExtractors(Uri uri, Map responseHeaders);
}
