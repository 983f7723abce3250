// Stand-in for a Google Mobile Ads SDK listener (not served) told about an event.
package ads;

public interface Notifiable {
    void notifyEvent();
}
