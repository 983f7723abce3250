// Stand-in for the Google Mobile Ads SDK's listener-event callbacks (not served).
package app.signals;

import ads.Formatter;

public interface Consumer {
    void accept(Object target);

    void apply(Object target, Formatter formatter);
}
