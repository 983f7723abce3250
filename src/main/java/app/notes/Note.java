/*
 * Plain holder with public mutable fields; the three-argument constructor leaves title null, and
 * the no-argument constructor lets Gson fill the fields by reflection.
 */
package app.notes;

/**
 * One row of the notes table. A note's text may itself be a JSON object {"text", "title"}; Gson
 * reads it into a Note by these field names.
 */
public final class Note {
    public int id;
    public String text;
    public String title;
    public String timestamp;

    public Note() {
    }

    public Note(int id, String text, String timestamp) {
        this.id = id;
        this.text = text;
        this.timestamp = timestamp;
    }
}
