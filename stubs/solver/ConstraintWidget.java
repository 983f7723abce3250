// Stand-in for ConstraintWidget of the constraintlayout solver, as the copy BasicMeasure comes from reads it (its
// dimension behaviours are plain ints there, so the real class does not fit).
package solver;

public class ConstraintWidget {
    public int[] mListDimensionBehaviors = new int[2];
    public float mDimensionRatio;
    public int[] mResolvedMatchConstraintDefault = new int[2];
    public boolean hasBaseline;
    public int baselineDistance;
    private int width;
    private int height;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * Leaves hasBaseline as is; the real setter sets it to distance > 0.
     */
    public void setBaselineDistance(int baselineDistance) {
        this.baselineDistance = baselineDistance;
    }
}
