// Stand-in for ConstraintWidget of the constraintlayout solver, under the R8 names of the copy v/b_2 comes from:
// J dimension behaviours, N dimension ratio, l resolved match-constraint defaults, w hasBaseline; o()/k() width and
// height, E/z set them, y sets the baseline distance.
package u;

public class d_2 {
    public int[] J = new int[2];
    public float N;
    public int[] l = new int[2];
    public boolean w;
    public int baselineDistance;
    private int width;
    private int height;

    public int o() {
        return width;
    }

    public int k() {
        return height;
    }

    public void E(int width) {
        this.width = width;
    }

    public void z(int height) {
        this.height = height;
    }

    public void y(int baselineDistance) {
        this.baselineDistance = baselineDistance;
    }
}
