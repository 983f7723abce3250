/*
 * Extends ConstraintHelper so that referenced views can pick up this helper's visibility and
 * elevation. init reads two flags from the XML attributes, and onAttachedToWindow, once the parent
 * is a ConstraintLayout, copies visibility to each referenced view and adds the elevation to its
 * translationZ. Later calls to setVisibility or setElevation pass the change on through
 * applyLayoutFeatures.
 */
package app.bootstrap;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintHelper;
import androidx.constraintlayout.widget.ConstraintLayout;

import resources.Styleable;

import solver.VirtualWidget;

public abstract class ReferencedViewHelper extends ConstraintHelper {
    public boolean applyElevation;
    public boolean applyVisibility;

    public ReferencedViewHelper(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override // androidx.constraintlayout.widget.ConstraintHelper
    public void init(AttributeSet attributeSet) {
        super.init(attributeSet);
        if (attributeSet != null) {
            // Attribute indices 6 and 13 of Styleable.LAYOUT_ATTRS switch on applyVisibility and
            // applyElevation; no other index changes either flag.
            TypedArray typedArrayObtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, Styleable.LAYOUT_ATTRS);
            int indexCount = typedArrayObtainStyledAttributes.getIndexCount();
            for (int position = 0; position < indexCount; position++) {
                int index = typedArrayObtainStyledAttributes.getIndex(position);
                if (index == 6) {
                    this.applyVisibility = true;
                } else if (index == 13) {
                    this.applyElevation = true;
                }
            }
            // The TypedArray must be recycled after the loop, since no later code reads it.
            typedArrayObtainStyledAttributes.recycle();
        }
    }

    /**
     * Does nothing here; subclasses may override it to measure their virtual widget.
     */
    public void measureWidget(VirtualWidget widget, int width, int height) {
    }

    @Override // android.view.View
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // When neither flag is set, attaching changes no referenced view.
        if (this.applyVisibility || this.applyElevation) {
            ViewParent parent = getParent();
            // Referenced ids are looked up through the parent, so a parent that is not a
            // ConstraintLayout leaves the views untouched.
            if (parent == null || !(parent instanceof ConstraintLayout)) {
                return;
            }
            ConstraintLayout constraintLayout = (ConstraintLayout) parent;
            int visibility = getVisibility();
            float elevation = 0.0f;
            // getElevation exists only from API 21, so elevation stays 0 on older versions and the
            // elevation step is skipped.
            if (Build.VERSION.SDK_INT >= 21) {
                elevation = getElevation();
            }
            // mIds and mCount are the referenced view ids held by ConstraintHelper; ids with no
            // matching view are skipped.
            for (int position = 0; position < this.mCount; position++) {
                View view = constraintLayout.getViewById(this.mIds[position]);
                if (view != null) {
                    if (this.applyVisibility) {
                        view.setVisibility(visibility);
                    }
                    // Elevation is added to the view's current translationZ rather than replacing
                    // it, and only a positive elevation is applied.
                    if (this.applyElevation && elevation > 0.0f && Build.VERSION.SDK_INT >= 21) {
                        view.setTranslationZ(view.getTranslationZ() + elevation);
                    }
                }
            }
        }
    }

    @Override // android.view.View
    public void setElevation(float elevation) {
        super.setElevation(elevation);
        // Passes the new elevation on to the referenced views through the inherited
        // applyLayoutFeatures.
        applyLayoutFeatures();
    }

    @Override // android.view.View
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Passes the new visibility on to the referenced views in the same way.
        applyLayoutFeatures();
    }
}
