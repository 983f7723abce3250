/*
 * Shows a fully expanded, non-draggable bottom sheet with a colour button, an animation checkbox
 * and a volume slider. onCreateView inflates the layout and fails fast if any of its five required
 * child views is absent. It then sets up the dialog window and fills each control from
 * AppPreferences. Changes leave through the listener objects, which write to preferences. They
 * come back through onSharedPreferenceChanged, which repaints the background when the stored
 * colour changes. The fragment listens for preference changes from view creation, stops in onPause
 * and resumes in onResume.
 */
package app.bottomsheet;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import androidx.core.view.WindowCompat;
import androidx.viewbinding.ViewBindings;

import app.click.ActionClickListener;
import app.databinding.CheckBoxHolder;
import app.permission.ColorPickerClickListener;
import app.preferences.AppPreferences;
import kotlin.jvm.internal.Intrinsics;
import quarivan.basuri.modul.R;

public final class SettingsSheet extends BottomSheetDialogFragment implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Set only once all five required child views are found, and null before that, which is why
     * later code null-checks it.
     */
    public CheckBoxHolder binding;
    /**
     * Kept so onPause and onResume can remove and re-add the same listener; it stays null if the
     * view was created without a Context.
     */
    public SharedPreferences preferences;


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // The inflater argument is only null-checked, and the fragment's own inflater is used
        // instead; with no parent given, the root is returned unattached.
        View view = getLayoutInflater().inflate(R.layout.bottom_sheet_setting, null, false);
        // missingId always holds the ID being looked up, so the exception at the end names the first
        // required view that is absent.
        int missingId = R.id.btnColor;
        ImageView btnColor = (ImageView) ViewBindings.findChildViewById(view, R.id.btnColor);
        if (btnColor != null) {
            missingId = R.id.cbAnimation;
            CheckBox cbAnimation = (CheckBox) ViewBindings.findChildViewById(view, R.id.cbAnimation);
            if (cbAnimation != null) {
                missingId = R.id.layoutBackground;
                RelativeLayout layoutBackground = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.layoutBackground);
                if (layoutBackground != null) {
                    missingId = R.id.rlAnimation;
                    RelativeLayout rlAnimation = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlAnimation);
                    if (rlAnimation != null) {
                        missingId = R.id.seekBar;
                        SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(view, R.id.seekBar);
                        if (seekBar != null) {
                            // The inflated root must be a RelativeLayout, or this cast throws.
                            binding = new CheckBoxHolder((RelativeLayout) view, btnColor, cbAnimation, layoutBackground, rlAnimation, seekBar);

                            // Without a Context, all dialog and control setup is skipped and only
                            // the bare view is returned.
                            if (getContext() != null) {
                                requireContext();
                                BottomSheetDialog bottomSheetDialog = null;
                                // If the hosting dialog is not a BottomSheetDialog, the expand and
                                // drag-lock steps are both skipped.
                                if (getDialog() instanceof BottomSheetDialog) {
                                    bottomSheetDialog = (BottomSheetDialog) getDialog();
                                }
                                if (bottomSheetDialog != null) {
                                    BottomSheetBehavior<FrameLayout> behavior = bottomSheetDialog.getBehavior();
                                    if (behavior != null) {
                                        // The sheet opens fully instead of peeking. Together with
                                        // the drag lock below, it stays expanded.
                                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                                    }
                                }
                                if (getDialog() instanceof BottomSheetDialog) {
                                    bottomSheetDialog = (BottomSheetDialog) getDialog();
                                }
                                if (bottomSheetDialog != null) {
                                    BottomSheetBehavior<FrameLayout> behavior2 = bottomSheetDialog.getBehavior();
                                    if (behavior2 != null) {
                                        behavior2.setDraggable(false);
                                    }
                                }
                                // From API 30 the dialog window is drawn edge to edge. Older
                                // versions resize the window for the soft keyboard instead.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                    Dialog dialog = getDialog();
                                    if (dialog != null) {
                                        Window window = dialog.getWindow();
                                        if (window != null) {
                                            WindowCompat.setDecorFitsSystemWindows(window, false);
                                        }
                                    }
                                } else {
                                    Dialog dialog2 = getDialog();
                                    if (dialog2 != null) {
                                        Window window2 = dialog2.getWindow();
                                        if (window2 != null) {
                                            window2.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                                        }
                                    }
                                }
                                // onPause removes this registration and onResume adds it back, so
                                // background repaints stop while the sheet is paused.
                                preferences = new AppPreferences(requireContext()).getPreferences();
                                preferences.registerOnSharedPreferenceChangeListener(this);
                                CheckBoxHolder checkBoxHolder = binding;
                                if (!(checkBoxHolder == null || checkBoxHolder.colorButton == null)) {
                                    checkBoxHolder.colorButton.setOnClickListener(new ColorPickerClickListener(this, 4));
                                }
                                CheckBoxHolder checkBoxHolder2 = binding;
                                if (!(checkBoxHolder2 == null || checkBoxHolder2.background == null)) {
                                    // The background starts from the stored colour, and later
                                    // changes arrive through onSharedPreferenceChanged.
                                    checkBoxHolder2.background.setBackgroundColor(new AppPreferences(requireContext()).getBackgroundColor());
                                }
                                CheckBoxHolder checkBoxHolder3 = binding;
                                CheckBox checkBox = checkBoxHolder3 != null ? checkBoxHolder3.checkBox : null;
                                if (checkBox != null) {
                                    // The stored flag is applied before the listener is attached,
                                    // so this first setChecked does not write the same value back
                                    // to preferences.
                                    checkBox.setChecked(new AppPreferences(requireContext()).isAnimationEnabled());
                                }
                                CheckBoxHolder checkBoxHolder4 = binding;
                                if (!(checkBoxHolder4 == null || checkBoxHolder4.checkBox == null)) {
                                    checkBoxHolder4.checkBox.setOnCheckedChangeListener(new AnimationCheckListener(this));
                                }
                                CheckBoxHolder checkBoxHolder5 = binding;
                                if (!(checkBoxHolder5 == null || checkBoxHolder5.animationLayout == null)) {
                                    checkBoxHolder5.animationLayout.setOnClickListener(new ActionClickListener(this, 6));
                                }
                                CheckBoxHolder checkBoxHolder6 = binding;
                                if (!(checkBoxHolder6 == null || checkBoxHolder6.volumeBar == null)) {
                                    // This listener is attached before the saved progress is
                                    // restored below, so restoring it can trigger
                                    // onProgressChanged and store the value back unchanged.
                                    checkBoxHolder6.volumeBar.setOnSeekBarChangeListener(new VolumeSeekListener(this));
                                }
                                CheckBoxHolder checkBoxHolder7 = binding;
                                ProgressBar volumeBar = checkBoxHolder7 != null ? checkBoxHolder7.volumeBar : null;
                                if (volumeBar != null) {
                                    // Only the static sharedPref field is used and the new
                                    // instance is discarded; if the field is still null, Kotlin's
                                    // uninitialized-property error is raised.
                                    new AppPreferences(requireContext());
                                    SharedPreferences sharedPref = AppPreferences.sharedPref;
                                    if (sharedPref == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
                                        throw null;
                                    }
                                    // With no saved volume the bar starts at 100; ProgressBar
                                    // clamps any value outside its range.
                                    volumeBar.setProgress(sharedPref.getInt("volume", 100));
                                }
                            }
                            CheckBoxHolder checkBoxHolder8 = binding;
                            if (checkBoxHolder8 != null) {
                                // This is also reached when setup was skipped for lack of a
                                // Context, so the view can come back without listeners or stored
                                // values.
                                return checkBoxHolder8.root;
                            }
                            return null;
                        }
                    }
                }
            }
        }
        // For example, if btnColor is found but cbAnimation is not, missingId holds cbAnimation's
        // ID and the message carries its full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onPause() {
        // Unregistering here stops background repaints while the sheet is not in the foreground;
        // the null check covers a view created without a Context.
        super.onPause();
        if (preferences != null) {
            preferences.unregisterOnSharedPreferenceChangeListener(this);
        }
    }

    @Override
    public final void onResume() {
        // This restores the registration removed in onPause; onCreateView runs before onResume, so
        // preferences is already set whenever a Context was available.
        super.onResume();
        if (preferences != null) {
            preferences.registerOnSharedPreferenceChangeListener(this);
        }
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only the background colour key is handled, so other keys such as "volume" are ignored,
        // and areEqual returns false for a null key.
        if (Intrinsics.areEqual(key, "backgroundColor") && sharedPreferences != null) {
            // White is used only if the key was removed, because a key that was just changed
            // normally has a value.
            int newColor = sharedPreferences.getInt("backgroundColor", Color.WHITE);
            CheckBoxHolder holder = binding;
            if (holder != null && holder.background != null) {
                holder.background.setBackgroundColor(newColor);
            }
        }
    }
}
