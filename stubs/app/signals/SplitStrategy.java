// Stand-in for the Splitter.Strategy interface of the Guava copy inside the Google Mobile Ads SDK (not served).
package app.signals;

import java.util.Iterator;

import matching.Splitter;

public interface SplitStrategy {
    Iterator iterator(Splitter splitter, CharSequence sequence);
}
