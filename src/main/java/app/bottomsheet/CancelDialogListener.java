/*
 * Dialog button handler that cancels its dialog; one static instance can be shared by every
 * caller.
 */
package app.bottomsheet;

public final class CancelDialogListener implements android.content.DialogInterface.OnClickListener {

    public static final CancelDialogListener instance =
        new CancelDialogListener();

    @Override
    public void onClick(android.content.DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
