// Stand-in for a Supplier-style interface of the Google Mobile Ads SDK (not served).
package app.service;

public interface Scheduler {
    Object getValue();
}
