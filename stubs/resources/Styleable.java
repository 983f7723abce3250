// Stand-in for the framework attributes of constraintlayout's R.styleable.ConstraintLayout_Layout, sorted by id as
// aapt does: index 6 is android:visibility and 13 android:elevation, as ReferencedViewHelper reads them.
package resources;

public final class Styleable {
    /**
     * Framework attributes only; the real array follows them with constraintlayout's own
     * attributes.
     */
    public static final int[] LAYOUT_ATTRS = {
            android.R.attr.orientation, android.R.attr.padding, android.R.attr.paddingLeft,
            android.R.attr.paddingTop, android.R.attr.paddingRight, android.R.attr.paddingBottom,
            android.R.attr.visibility, android.R.attr.maxWidth, android.R.attr.maxHeight,
            android.R.attr.minWidth, android.R.attr.minHeight, android.R.attr.paddingStart,
            android.R.attr.paddingEnd, android.R.attr.elevation};
}
