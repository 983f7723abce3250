// Stand-in for ConstraintWidgetContainer of the constraintlayout solver, under the R8 names of the copy v/b_2 comes
// from: S/T minimum width and height, C/B set them, H() lays out the children (there is no solver here).
package u;

public class e_2 extends d_2 {
    public int S;
    public int T;

    public void C(int minWidth) {
        S = minWidth;
    }

    public void B(int minHeight) {
        T = minHeight;
    }

    public void H() {
    }
}
