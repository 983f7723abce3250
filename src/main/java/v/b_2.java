package v;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;

import u.d_2;
import u.e_2;

public final class b_2 {

    public static final class a_2 {
        public int a;
        public int b;
        public int c;
        public int d;
        public int e;
        public int f;
        public int g;
        public boolean h;
        public boolean i;
        public boolean j;
    }

    public interface b_3 {
        void a(d_2 widget, a_2 measure);
    }

    public a_2 b = new a_2();
    public final ArrayList<d_2> a = new ArrayList<>();

    public e_2 c;

    /**
     * Fills the shared measure object from the widget, passes it to the measurer, then copies e,
     * f, h and g back onto the widget.
     */
    public final boolean a(b_3 measurer, d_2 constraintWidget, boolean forceMeasure) {
        a_2 measure = b;
        measure.a = constraintWidget.J[0];
        measure.b = constraintWidget.J[1];
        measure.c = constraintWidget.o();
        measure.d = constraintWidget.k();
        // b is reused across calls, so i is cleared to make the return value reflect only this
        // measurement.
        measure.i = false;
        measure.j = forceMeasure;
        boolean widthFlexible = measure.a == 3;
        boolean heightFlexible = measure.b == 3;
        boolean widthUsesRatio = widthFlexible && constraintWidget.N > 0.0f;
        boolean heightUsesRatio = heightFlexible && constraintWidget.N > 0.0f;
        // When N is positive, a behaviour of 3 is reported as 1 if l for that axis is 4.
        if (widthUsesRatio && constraintWidget.l[0] == 4) {
            measure.a = 1;
        }
        if (heightUsesRatio && constraintWidget.l[1] == 4) {
            measure.b = 1;
        }
        measurer.a(constraintWidget, measure);
        constraintWidget.E(b.e);
        constraintWidget.z(b.f);
        constraintWidget.w = b.h;
        constraintWidget.y(b.g);
        // The force flag is cleared so it cannot carry over into the next call.
        b.j = false;
        return b.i;
    }

    public final void b(e_2 container, int i, int i2) {
        int drawWidth = container.S;
        int drawHeight = container.T;
        // S and T are saved first and restored afterwards, so E and z run with them set to zero.
        container.C(0);
        container.B(0);
        container.E(i);
        container.z(i2);
        container.C(drawWidth);
        container.B(drawHeight);
        c.H();
    }

    public b_2(e_2 widgetContainer) {
        this.c = widgetContainer;
    }
}
