/*
 * Measures one constraint widget through a caller-supplied Measurer and resizes a container before
 * laying it out. measure fills the single reused mMeasure from the widget, rewrites the behaviour
 * codes of ratio-bound axes, lets the measurer write its results, and copies them back onto the
 * widget. Because every call shares mMeasure, calls must not overlap, or one would overwrite the
 * other's fields.
 */
package solver;

import java.util.ArrayList;

public final class BasicMeasure {

    /**
     * The behaviour, dimension and forceMeasure fields are inputs written by measure; the measured
     * fields are the Measurer's output.
     */
    public static final class Measure {
        public int horizontalBehavior;
        public int verticalBehavior;
        public int horizontalDimension;
        public int verticalDimension;
        public int measuredWidth;
        public int measuredHeight;
        public int measuredBaseline;
        public boolean measuredHasBaseline;
        public boolean measuredNeedsSolverPass;
        public boolean forceMeasure;
    }

    /**
     * Whatever the measurer leaves in measuredNeedsSolverPass becomes the return value of measure.
     */
    public interface Measurer {
        void measure(ConstraintWidget widget, Measure measure);
    }

    public Measure mMeasure = new Measure();
    public final ArrayList<ConstraintWidget> mVariableDimensionsWidgets = new ArrayList<>();

    public ConstraintWidgetContainer constraintWidgetContainer;

    /**
     * Fills the shared measure object from the widget, passes it to the measurer, then copies the
     * measured width, height, baseline flag and baseline back onto the widget.
     */
    public final boolean measure(Measurer measurer, ConstraintWidget constraintWidget, boolean forceMeasure) {
        Measure measure = mMeasure;
        measure.horizontalBehavior = constraintWidget.mListDimensionBehaviors[0];
        measure.verticalBehavior = constraintWidget.mListDimensionBehaviors[1];
        measure.horizontalDimension = constraintWidget.getWidth();
        measure.verticalDimension = constraintWidget.getHeight();
        // mMeasure is reused across calls, so measuredNeedsSolverPass is cleared to make the return
        // value reflect only this measurement.
        measure.measuredNeedsSolverPass = false;
        measure.forceMeasure = forceMeasure;
        boolean widthFlexible = measure.horizontalBehavior == 3;
        boolean heightFlexible = measure.verticalBehavior == 3;
        // Example: behaviour 3 with ratio 1.5 makes widthUsesRatio true, while ratio 0 keeps it
        // false and behaviour 3 is passed on unchanged.
        boolean widthUsesRatio = widthFlexible && constraintWidget.mDimensionRatio > 0.0f;
        boolean heightUsesRatio = heightFlexible && constraintWidget.mDimensionRatio > 0.0f;
        // When the dimension ratio is positive, a behaviour of 3 is reported as 1 if the resolved
        // match-constraint default for that axis is 4.
        if (widthUsesRatio && constraintWidget.mResolvedMatchConstraintDefault[0] == 4) {
            measure.horizontalBehavior = 1;
        }
        if (heightUsesRatio && constraintWidget.mResolvedMatchConstraintDefault[1] == 4) {
            measure.verticalBehavior = 1;
        }
        measurer.measure(constraintWidget, measure);
        // mMeasure is the same object as measure, so these lines read what the measurer just
        // wrote.
        constraintWidget.setWidth(mMeasure.measuredWidth);
        constraintWidget.setHeight(mMeasure.measuredHeight);
        constraintWidget.hasBaseline = mMeasure.measuredHasBaseline;
        constraintWidget.setBaselineDistance(mMeasure.measuredBaseline);
        // The force flag is cleared so it cannot carry over into the next call.
        mMeasure.forceMeasure = false;
        // True means the measurer asked for a solver pass after this measurement.
        return mMeasure.measuredNeedsSolverPass;
    }

    /**
     * Sizes the container argument, then runs layout on constraintWidgetContainer, the container
     * given to the constructor.
     */
    public final void solveLinearSystem(ConstraintWidgetContainer container, int width, int height) {
        int drawWidth = container.mMinWidth;
        int drawHeight = container.mMinHeight;
        // The minimum sizes are saved first and restored afterwards, so setWidth and setHeight run
        // with them set to zero.
        container.setMinWidth(0);
        container.setMinHeight(0);
        container.setWidth(width);
        container.setHeight(height);
        container.setMinWidth(drawWidth);
        container.setMinHeight(drawHeight);
        constraintWidgetContainer.layout();
    }

    public BasicMeasure(ConstraintWidgetContainer widgetContainer) {
        this.constraintWidgetContainer = widgetContainer;
    }
}
