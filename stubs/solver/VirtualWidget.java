// Stand-in for constraintlayout's solver VirtualLayout widget (renamed in the copy ReferencedViewHelper comes from); only named.
package solver;

public class VirtualWidget {
}
