// Stand-in for the splitting iterator of the Guava copy inside the Google Mobile Ads SDK (not served). The separator
// it splits on was lost with the SDK's code, so iterating is unsupported.
package app.signals;

import java.util.Iterator;

import matching.Splitter;

public final class SplittingIterator implements Iterator {
    public SplittingIterator(Splitter splitter, CharSequence sequence) {
    }

    @Override
    public boolean hasNext() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object next() {
        throw new UnsupportedOperationException();
    }
}
