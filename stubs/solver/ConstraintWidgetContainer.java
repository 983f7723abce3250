// Stand-in for ConstraintWidgetContainer of the constraintlayout solver, as the copy BasicMeasure comes from reads it:
// the minimum width and height, and layout(), which lays out the children (there is no solver here).
package solver;

public class ConstraintWidgetContainer extends ConstraintWidget {
    public int mMinWidth;
    public int mMinHeight;

    /**
     * A negative minimum is kept; the real setter stores 0.
     */
    public void setMinWidth(int minWidth) {
        mMinWidth = minWidth;
    }

    public void setMinHeight(int minHeight) {
        mMinHeight = minHeight;
    }

    public void layout() {
    }
}
