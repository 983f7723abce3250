/*
 * Dialog button handler that does nothing; one shared static instance serves buttons needing no
 * action.
 */
package app.bottomsheet;

public final class NoOpClickListener implements android.content.DialogInterface.OnClickListener {

    public static final NoOpClickListener instance =
        new NoOpClickListener();

    @Override
    public void onClick(android.content.DialogInterface dialog, int which) {
    }
}
