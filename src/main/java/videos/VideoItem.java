/*
 * An immutable record of four strings set once in the constructor and read through getters; the
 * publish date and thumbnail stay plain text and are parsed nowhere here.
 */
package videos;

/**
 * One video of the online list: the fields of a Firestore "videos" document.
 */
public final class VideoItem {

    private final String title;

    private final String description;

    private final String datepublish;

    private final String thumbnail;

    /**
     * No argument is checked, so any field may be null.
     */
    public VideoItem(String title, String description, String datepublish, String thumbnail) {
        this.title = title;
        this.description = description;
        this.datepublish = datepublish;
        this.thumbnail = thumbnail;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getDatepublish() {
        return datepublish;
    }

    public String getThumbnail() {
        return thumbnail;
    }
}
