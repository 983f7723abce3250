/*
 * Handles FilenameSheet's Cancel button. It hides the keyboard, deletes the file at dirPath plus
 * the base name plus ".mp3", closes the sheet and then reports onCancelled.
 */
package app.bottomsheet;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class CancelClickListener
    implements android.view.View.OnClickListener {

    public final FilenameSheet sheet;
    public final android.view.View anchorView;

    public CancelClickListener(
        FilenameSheet sheet,
        android.view.View anchorView) {
        this.sheet = sheet;
        this.anchorView = anchorView;
    }

    @Override
    public void onClick(android.view.View v) {
        FilenameSheet sheet = this.sheet;
        android.view.View anchorView = this.anchorView;
        Intrinsics.checkNotNullParameter(sheet, "this$0");
        Intrinsics.checkNotNullExpressionValue(anchorView, "view");
        // The anchor view supplies the window token needed to close the soft keyboard.
        sheet.hideKeyboard(anchorView);
        // The sheet holds the name without its extension
        new File(sheet.dirPath + sheet.filename + ".mp3").delete();
        sheet.dismiss();
        sheet.callback.onCancelled();
    }
}
