/*
 * Lets loading code ask a screen to redraw without knowing its class.
 */
package callbacks;

/**
 * An instrument screen that SoundPoolLoader's DelayedRefreshTask refreshes after its samples load.
 */
public interface Refreshable {
    void refresh();
}
