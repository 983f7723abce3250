// Stand-in for a listener told about a change of the Google Mobile Ads SDK (not served).
package app.client;

public interface ClientListener {
    void notifyChanged();
}
