/*
 * Shows an expanded sheet whose input is preset to the file name without ".mp3", and wires Save
 * and Cancel to SaveClickListener and CancelClickListener. Both listeners read this sheet's public
 * fields, and the buttons exist only after onCreateView has stripped filename. Both also call
 * hideKeyboard before dismissing.
 */
package app.bottomsheet;

import kotlin.jvm.internal.Intrinsics;
import quarivan.basuri.modul.R;

// Bottom sheet for entering a file name; Save and Cancel report back through RenameCallback.
public final class FilenameSheet extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {

    /**
     * Both listeners join this prefix directly to the base name and ".mp3", with no separator
     * added.
     */
    public String dirPath;

    /**
     * Starts as the name passed in. During onCreateView it becomes the part before the first
     * ".mp3".
     */
    public String filename;

    public RenameCallback callback;

    /**
     * Set to true by Save when the typed name differs from filename; nothing here resets it.
     */
    public boolean nameChanged;

    public FilenameSheet(
        String dirPath,
        String filename,
        RenameCallback callback) {
        Intrinsics.checkNotNullParameter(dirPath, "dirPath");
        Intrinsics.checkNotNullParameter(filename, "filename");
        this.dirPath = dirPath;
        this.filename = filename;
        this.callback = callback;
    }

    public interface RenameCallback {

        void onSaved(String filePath, String newFilename, boolean renamed);

        void onCancelled();
    }

    @Override
    public android.view.View onCreateView(
        android.view.LayoutInflater inflater,
        android.view.ViewGroup container,
        android.os.Bundle savedInstanceState) {

        Intrinsics.checkNotNullParameter(inflater, "inflater");

        android.view.View view = inflater.inflate(R.layout.bottom_sheet, container);

        com.google.android.material.textfield.TextInputEditText filenameInput =
            view.findViewById(R.id.filenameInput);

        android.app.Dialog dialog = getDialog();
        com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog =
            dialog instanceof com.google.android.material.bottomsheet.BottomSheetDialog
                ? (com.google.android.material.bottomsheet.BottomSheetDialog) dialog : null;
        com.google.android.material.bottomsheet.BottomSheetBehavior<android.widget.FrameLayout> behavior =
            bottomSheetDialog != null ? bottomSheetDialog.getBehavior() : null;
        // Forces the sheet fully open. This is skipped when the dialog is not a BottomSheetDialog.
        if (behavior != null) {
            behavior.setState(com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED);
        }

        android.app.Dialog rootDialog = getDialog();
        if (rootDialog != null) {
            android.view.Window window = rootDialog.getWindow();
            if (window != null) {
                // Lets the window resize when the soft keyboard appears.
                window.setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        }

        android.content.Context context = getActivity();
        Integer currentNightMode = null;
        if (context != null) {
            android.content.res.Resources resources = context.getResources();
            if (resources != null) {
                android.content.res.Configuration configuration = resources.getConfiguration();
                if (configuration != null) {
                    currentNightMode = configuration.uiMode;
                }
            }
        }
        // Throws if no activity or configuration supplied uiMode.
        Intrinsics.checkNotNull(currentNightMode);
        // Only the night bits are compared, so UI_MODE_NIGHT_YES still matches when other uiMode
        // flags are set.
        if ((currentNightMode & android.content.res.Configuration.UI_MODE_NIGHT_MASK) == android.content.res.Configuration.UI_MODE_NIGHT_YES) {
            filenameInput.setTextColor(android.graphics.Color.parseColor("#000000"));
        }

        // Keeps the text before the first ".mp3". For example, "song.mp3" gives "song",
        // "a.mp3.mp3" gives "a", and a name without ".mp3" stays whole.
        String baseName = kotlin.text.StringsKt.split(filename, new String[]{".mp3"}, false, 0).get(0);
        filename = baseName;
        filenameInput.setText(baseName);

        android.widget.Button okBtn = view.findViewById(R.id.okBtn);
        okBtn.setOnClickListener(new SaveClickListener(this, view, filenameInput));

        android.widget.Button cancelBtn = view.findViewById(R.id.cancelBtn);
        cancelBtn.setOnClickListener(new CancelClickListener(this, view));

        return view;
    }

    public void hideKeyboard(android.view.View view) {
        android.content.Context context = getContext();
        android.view.inputmethod.InputMethodManager imm =
            (android.view.inputmethod.InputMethodManager) (context != null
                ? context.getSystemService(android.content.Context.INPUT_METHOD_SERVICE)
                : null);
        // Without a context no input service is found, and nothing is hidden.
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
