/*
 * A plain mutable pair of strings, a title and a raw-file URI, filled through setters; both read
 * as null until they are set.
 */
package model;

/**
 * One song of the list Home publishes: its title and the android.resource URI of its raw file.
 */
public final class MediaItem {

    private String title;

    private String pathRaw;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPathRaw() {
        return pathRaw;
    }

    public void setPathRaw(String pathRaw) {
        this.pathRaw = pathRaw;
    }
}
