/*
 * The colour is fixed at construction; checked starts false and is the only mutable part.
 */
package app.player;

/** One colour of the picker's palette; checked marks the selected one. */
public final class ColorItem {
    public final int color;
    public boolean checked;

    public ColorItem(int color) {
        this.color = color;
    }
}
