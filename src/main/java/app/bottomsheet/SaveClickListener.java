/*
 * Handles FilenameSheet's Save button. It reads the typed name, marks the sheet renamed when that
 * name differs from the stored base name, closes the sheet and reports the full path.
 */
package app.bottomsheet;

import kotlin.jvm.internal.Intrinsics;

public final class SaveClickListener
    implements android.view.View.OnClickListener {

    public final FilenameSheet sheet;
    public final android.view.View anchorView;
    public final com.google.android.material.textfield.TextInputEditText filenameInput;

    public SaveClickListener(
        FilenameSheet sheet,
        android.view.View anchorView,
        com.google.android.material.textfield.TextInputEditText filenameInput) {
        this.sheet = sheet;
        this.anchorView = anchorView;
        this.filenameInput = filenameInput;
    }

    @Override
    public void onClick(android.view.View v) {
        FilenameSheet sheet = this.sheet;
        android.view.View anchorView = this.anchorView;
        com.google.android.material.textfield.TextInputEditText filenameInput = this.filenameInput;
        Intrinsics.checkNotNullParameter(sheet, "this$0");
        Intrinsics.checkNotNullExpressionValue(anchorView, "view");
        sheet.hideKeyboard(anchorView);
        String newFilename = String.valueOf(filenameInput.getText());
        // nameChanged is only ever set to true here, so after one differing save it stays true for
        // this sheet.
        if (!Intrinsics.areEqual(newFilename, sheet.filename)) {
            sheet.nameChanged = true;
        }
        sheet.dismiss();
        // Example: with dirPath "/music/", stored name "song" and input "tune", this calls
        // onSaved("/music/tune.mp3", "tune", true).
        sheet.callback.onSaved(sheet.dirPath + newFilename + ".mp3", newFilename, sheet.nameChanged);
    }
}
