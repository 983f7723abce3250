/*
 * Dispatches one click to one of seven actions by mode, casting target to the matching screen,
 * sheet or fragment. Modes 0 and 1 restyle the four audio buttons of the main or portrait screen
 * and load sound set 2 or 1. Mode 2 ends a listing with RESULT_OK, and mode 3 removes the selected
 * records and deletes them on a background coroutine. Mode 4 is the longest path: it fills a
 * PlaybackController with eight colors, builds its grid palette dialog, shows it while the
 * activity is not finishing, and then closes the settings sheet. Mode 5 opens the notes sheet, and
 * any other value opens ListingMusicActivity when online.
 */
package app.permission;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import app.ads2.InterstitialAdManager;
import app.ads2.RewardedAdManager;
import app.bottomsheet.NotesFragment;
import app.bottomsheet.SettingsSheet;
import app.click.PickerClickListener;
import app.listing2.DeleteMusicRecordsTask;
import app.player.ColorItem;
import app.player.ColorPaletteAdapter;
import app.player.ColorPaletteDialog;
import app.player.PlaybackController;

import colorpick.ColorChooseListener;

import databinding.MainActivityBinding;
import databinding.PortraitActivityBinding;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;


import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import quarivan.basuri.modul.R;
import quarivan.basuri.modul.modul.QuarivanMainActivity;
import quarivan.basuri.modul.modul.QuarivanMainActivityPotrait;

import sound.recorder.widget.db.AudioRecord;

import sound.recorder.widget.ui.activity.ListingActivity;
import sound.recorder.widget.ui.activity.ListingMusicActivity;

/**
 * Click handler shared by several screens; {@code mode} selects the action run on {@code target}.
 */
public final class ColorPickerClickListener implements View.OnClickListener {
    /**
     * Picks the branch and the type target is cast to: 0 QuarivanMainActivity, 1
     * QuarivanMainActivityPotrait, 2 ListingActivity, 3 ListingMusicActivity, 4 SettingsSheet, 5
     * InterstitialAdManager, and any other value RewardedAdManager. A target of another type
     * throws ClassCastException on click.
     */
    public final int mode;
    /**
     * Strong reference to the object each branch acts on; it is fixed at construction.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        // Declared before the switch but assigned and used only in mode 4.
        AppCompatTextView titleView;
        switch (this.mode) {
            case 0:
                QuarivanMainActivity quarivanMainActivity = (QuarivanMainActivity) this.target;
                // Each branch checks the cast target first, so a null target throws before any
                // view is touched.
                Intrinsics.checkNotNullParameter(quarivanMainActivity, "this$0");
                MainActivityBinding mainActivityBinding = quarivanMainActivity.binding;
                if (mainActivityBinding != null) {
                    // Button 2 gets the highlight color and buttons 1, 3 and 4 get the reset color,
                    // followed by sound set 2. A null binding at any read throws after the earlier
                    // recolors.
                    mainActivityBinding.btnAudio2.setBackgroundColor(Color.parseColor("#B42929"));
                    MainActivityBinding mainActivityBinding2 = quarivanMainActivity.binding;
                    if (mainActivityBinding2 != null) {
                        mainActivityBinding2.btnAudio1.setBackgroundColor(Color.parseColor("#FF018786"));
                        MainActivityBinding mainActivityBinding3 = quarivanMainActivity.binding;
                        if (mainActivityBinding3 != null) {
                            mainActivityBinding3.btnAudio3.setBackgroundColor(Color.parseColor("#FF018786"));
                            mainActivityBinding3.btnAudio4.setBackgroundColor(Color.parseColor("#FF018786"));
                            // Loads sound set 2; the check fails only if loadSounds returns null.
                            Intrinsics.checkNotNullExpressionValue(new SoundPoolLoader().loadSounds(quarivanMainActivity, 2), "SoundPlayUtils().init(this,2)");
                            // This main-screen branch passes 600L to dismissLoadingAfter, while
                            // the portrait branch below calls showLoadingDialog with 6000L.
                            quarivanMainActivity.dismissLoadingAfter(600L);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 1:
                QuarivanMainActivityPotrait quarivanMainActivityPotrait = (QuarivanMainActivityPotrait) this.target;
                Intrinsics.checkNotNullParameter(quarivanMainActivityPotrait, "this$0");
                PortraitActivityBinding portraitActivityBinding = quarivanMainActivityPotrait.binding;
                if (portraitActivityBinding != null) {
                    // Portrait buttons take drawable resources instead of colors: button 1 gets
                    // round_3 and buttons 2 to 4 get round_2, then sound set 1 is loaded.
                    portraitActivityBinding.btnAudio1.setBackgroundResource(R.drawable.round_3);
                    PortraitActivityBinding portraitActivityBinding2 = quarivanMainActivityPotrait.binding;
                    if (portraitActivityBinding2 != null) {
                        portraitActivityBinding2.btnAudio2.setBackgroundResource(R.drawable.round_2);
                        PortraitActivityBinding portraitActivityBinding3 = quarivanMainActivityPotrait.binding;
                        if (portraitActivityBinding3 != null) {
                            portraitActivityBinding3.btnAudio3.setBackgroundResource(R.drawable.round_2);
                            PortraitActivityBinding portraitActivityBinding4 = quarivanMainActivityPotrait.binding;
                            if (portraitActivityBinding4 != null) {
                                portraitActivityBinding4.btnAudio4.setBackgroundResource(R.drawable.round_2);
                                Intrinsics.checkNotNullExpressionValue(new SoundPoolLoader().loadSounds(quarivanMainActivityPotrait, 1), "SoundPlayUtils().init(this,1)");
                                quarivanMainActivityPotrait.showLoadingDialog(6000L);
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 2:
                ListingActivity listingActivity = (ListingActivity) this.target;
                Intrinsics.checkNotNullParameter(listingActivity, "this$0");
                // The empty Intent carries no extras.
                listingActivity.setResult(Activity.RESULT_OK, new Intent());
                // setResult comes before finish, so the result code is in place when the activity
                // closes.
                listingActivity.finish();
                return;
            case 3:
                ListingMusicActivity listingMusicActivity = (ListingMusicActivity) this.target;
                Intrinsics.checkNotNullParameter(listingMusicActivity, "this$0");
                // Edit mode is closed before the selected flags are read to split the list.
                listingMusicActivity.closeEditMode();
                Iterable iterable = listingMusicActivity.audioRecords;
                if (iterable != null) {
                    // The records are split in two passes that keep the list order. For example,
                    // [A (selected), B, C] gives selected [A] and unselected [B, C].
                    ArrayList selected = new ArrayList();
                    for (Object next : iterable) {
                        if (((AudioRecord) next).selected) {
                            selected.add(next);
                        }
                    }
                    Iterable iterable3 = listingMusicActivity.audioRecords;
                    if (iterable3 != null) {
                        ArrayList unselected = new ArrayList();
                        for (Object next2 : iterable3) {
                            if (!((AudioRecord) next2).selected) {
                                unselected.add(next2);
                            }
                        }
                        // The field holds only the unselected records before the delete starts, so
                        // the selected ones are already gone from audioRecords while the delete
                        // runs.
                        listingMusicActivity.audioRecords = unselected;
                        // DeleteMusicRecordsTask runs on the IO dispatcher in GlobalScope, so it
                        // outlives this activity, and onClick does not wait for it.
                        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new DeleteMusicRecordsTask(listingMusicActivity, selected, null));
                        return;
                    }
                    // Reached only if audioRecords is null on the second read.
                    Intrinsics.throwUninitializedPropertyAccessException("audioRecords");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("audioRecords");
                throw null;
            case 4:
                // Builds and shows the color picker dialog, then closes this sheet.
                SettingsSheet settingsSheet = (SettingsSheet) this.target;
                Intrinsics.checkNotNullParameter(settingsSheet, "this$0");
                // requireActivity throws if the sheet is detached. The same activity is given to
                // the controller and to the color listener.
                FragmentActivity fragmentActivity = settingsSheet.requireActivity();
                PlaybackController playbackController = new PlaybackController(fragmentActivity);
                // Eight hex strings go to setColors. If they leave colors non-empty, the
                // default-resource branch below is skipped.
                ArrayList hexColors = new ArrayList();
                hexColors.add("#82B926");
                hexColors.add("#a276eb");
                hexColors.add("#6a3ab2");
                hexColors.add("#666666");
                hexColors.add("#FFFF00");
                hexColors.add("#3C8D2F");
                hexColors.add("#FA9F00");
                hexColors.add("#FF0000");
                playbackController.setColors(hexColors);
                // columns becomes the grid's span count below. circleItems being true makes
                // itemBackground ic_circle_white later in this branch.
                playbackController.columns = 5;
                playbackController.circleItems = true;
                playbackController.listener = new ColorChooseListener(fragmentActivity);
                // If contextRef is null or its activity has been collected, every build step is
                // skipped and only dismiss() runs.
                Reference reference = playbackController.contextRef;
                if (reference != null) {
                    Activity activity = (Activity) reference.get();
                    if (activity != null) {
                        Resources resources = activity.getResources();
                        // Converts dp to px, rounding half up. At density 2.75, 10 dp gives
                        // (int)(27.5 + 0.5) = 28 px; at density 1.5 it gives (int)(15 + 0.5) = 15
                        // px.
                        int leftMarginPx = (int) ((((float) 10) * resources.getDisplayMetrics().density) + 0.5f);
                        // These margins are computed but never applied to a view.
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams.setMargins(leftMarginPx, 0, 0, 0);
                    }
                }
                // The weak reference is read again, and each get() can return null on its own; a
                // null result skips the whole build.
                Reference reference2 = playbackController.contextRef;
                if (reference2 != null) {
                    Activity activity2 = (Activity) reference2.get();
                    if (activity2 != null) {
                        ArrayList<ColorItem> colors = playbackController.colors;
                        // Runs only when no colors are set. Each entry of the default_colors typed
                        // array becomes one ColorItem, and 0 is used for an entry with no color.
                        if (colors == null || colors.isEmpty()) {
                            Reference reference3 = playbackController.contextRef;
                            if (reference3 != null) {
                                Activity activity3 = (Activity) reference3.get();
                                if (activity3 != null) {
                                    playbackController.typedColors = activity3.getResources().obtainTypedArray(R.array.default_colors);
                                    playbackController.colors = new ArrayList<>();
                                    TypedArray typedArray = playbackController.typedColors;
                                    Intrinsics.checkNotNull(typedArray);
                                    int length = typedArray.length();
                                    for (int i = 0; i < length; i++) {
                                        ArrayList<ColorItem> loadedColors = playbackController.colors;
                                        Intrinsics.checkNotNull(loadedColors);
                                        TypedArray typedArray2 = playbackController.typedColors;
                                        Intrinsics.checkNotNull(typedArray2);
                                        loadedColors.add(new ColorItem(typedArray2.getColor(i, 0)));
                                    }
                                }
                            }
                        }
                        // The title view is looked up in the controller's view. Text and padding
                        // are set only when title is non-null.
                        titleView = (AppCompatTextView) playbackController.view.findViewById(R.id.title);
                        String title = playbackController.title;
                        if (title != null) {
                            titleView.setText(title);
                            Resources resources2 = activity2.getResources();
                            // Every side is 0 dp, which gives (int)(0 + 0.5) = 0 px at any
                            // density, so the title's padding becomes zero on all four sides.
                            int paddingLeft = (int) ((((float) 0) * resources2.getDisplayMetrics().density) + 0.5f);
                            Resources resources3 = activity2.getResources();
                            int paddingTop = (int) ((((float) 0) * resources3.getDisplayMetrics().density) + 0.5f);
                            Resources resources4 = activity2.getResources();
                            int paddingRight = (int) ((((float) 0) * resources4.getDisplayMetrics().density) + 0.5f);
                            Resources resources5 = activity2.getResources();
                            int paddingBottom = (int) ((((float) 0) * resources5.getDisplayMetrics().density) + 0.5f);
                            titleView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
                        }
                        // The dialog wraps the controller's view and is kept only through
                        // dialogRef, a weak reference that is read back before showing it.
                        ColorPaletteDialog colorPaletteDialog = new ColorPaletteDialog(activity2, playbackController.view);
                        playbackController.dialogRef = new WeakReference<>(colorPaletteDialog);
                        // Span count is columns, 5 here, so eight colors fill one row of 5 and a
                        // second row of 3.
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity2, playbackController.columns);
                        playbackController.recyclerView.setLayoutManager(gridLayoutManager);
                        ArrayList<ColorItem> adapterColors = playbackController.colors;
                        Intrinsics.checkNotNull(adapterColors);
                        ColorPaletteAdapter colorPaletteAdapter = playbackController.adapter = new ColorPaletteAdapter(adapterColors);
                        playbackController.recyclerView.setAdapter(colorPaletteAdapter);
                        // Margins go to the adapter only when at least one of the four is nonzero.
                        // For example, marginLeft 4 at density 2.0 becomes (int)(8 + 0.5) = 8 px.
                        if (!(playbackController.marginBottom == 0 && playbackController.marginLeft == 0 && playbackController.marginRight == 0 && playbackController.marginTop == 0)) {
                            ColorPaletteAdapter colorPaletteAdapter2 = playbackController.adapter;
                            Intrinsics.checkNotNull(colorPaletteAdapter2);
                            Resources resources6 = activity2.getResources();
                            int marginLeftPx = (int) ((((float) playbackController.marginLeft) * resources6.getDisplayMetrics().density) + 0.5f);
                            Resources resources7 = activity2.getResources();
                            int marginTopPx = (int) ((((float) playbackController.marginTop) * resources7.getDisplayMetrics().density) + 0.5f);
                            Resources resources8 = activity2.getResources();
                            int marginRightPx = (int) ((((float) playbackController.marginRight) * resources8.getDisplayMetrics().density) + 0.5f);
                            Resources resources9 = activity2.getResources();
                            int marginBottomPx = (int) ((((float) playbackController.marginBottom) * resources9.getDisplayMetrics().density) + 0.5f);
                            colorPaletteAdapter2.marginLeft = marginLeftPx;
                            colorPaletteAdapter2.marginRight = marginRightPx;
                            colorPaletteAdapter2.marginTop = marginTopPx;
                            colorPaletteAdapter2.marginBottom = marginBottomPx;
                        }
                        // circleItems was set true above, so on this path itemBackground always
                        // becomes ic_circle_white, replacing any earlier value.
                        if (playbackController.circleItems) {
                            playbackController.itemBackground = R.drawable.ic_circle_white;
                        }
                        // Only a nonzero resource id is handed to the adapter.
                        if (playbackController.itemBackground != 0) {
                            ColorPaletteAdapter colorPaletteAdapter3 = playbackController.adapter;
                            Intrinsics.checkNotNull(colorPaletteAdapter3);
                            colorPaletteAdapter3.itemBackground = playbackController.itemBackground;
                        }
                        // Both buttons get their text from the controller. Cancel is wired to
                        // PickerClickListener mode 3 and confirm to SwitchClickListener mode 1,
                        // and both are given the controller.
                        playbackController.cancelButton.setText(playbackController.cancelText);
                        playbackController.confirmButton.setText(playbackController.confirmText);
                        playbackController.cancelButton.setOnClickListener(new PickerClickListener(playbackController, 3));
                        playbackController.confirmButton.setOnClickListener(new SwitchClickListener(playbackController, 1));
                        // The dialog is shown only if the weak reference still resolves and the
                        // activity is not finishing, since showing a dialog for a finishing
                        // activity can fail.
                        Reference reference4 = playbackController.dialogRef;
                        if (reference4 != null) {
                            Dialog dialog = (Dialog) reference4.get();
                            if (dialog != null && !activity2.isFinishing()) {
                                dialog.show();
                                WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams();
                                Window window = dialog.getWindow();
                                Intrinsics.checkNotNull(window);
                                // The current window attributes are copied so only width and
                                // height change, both to WRAP_CONTENT.
                                windowParams.copyFrom(window.getAttributes());
                                // Width and height are set after show(), once the dialog has a
                                // window to change.
                                windowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
                                windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                                Window window2 = dialog.getWindow();
                                Intrinsics.checkNotNull(window2);
                                window2.setAttributes(windowParams);
                            }
                        }
                    }
                }
                // dismiss runs on every mode-4 outcome, including when the activity reference was
                // empty and no dialog was built.
                settingsSheet.dismiss();
                return;
            case 5:
                InterstitialAdManager interstitialAdManager = (InterstitialAdManager) this.target;
                Intrinsics.checkNotNullParameter(interstitialAdManager, "this$0");
                // requireActivity throws if detached; otherwise the notes sheet is shown on that
                // activity's fragment manager.
                new NotesFragment().show(interstitialAdManager.requireActivity().getSupportFragmentManager(), "AudioRecordTest");
                return;
            default:
                RewardedAdManager rewardedAdManager = (RewardedAdManager) this.target;
                Intrinsics.checkNotNullParameter(rewardedAdManager, "this$0");
                // When offline, a message is shown and no activity is started.
                if (!rewardedAdManager.isInternetAvailable()) {
                    rewardedAdManager.showMessage(rewardedAdManager.requireActivity(), "No Internet Connection, Turn On your Data");
                    return;
                } else {
                    // The intent is built from the fragment's context and started through the
                    // fragment.
                    rewardedAdManager.startActivity(new Intent(rewardedAdManager.getContext(), ListingMusicActivity.class));
                    return;
                }
        }
    }

    /**
     * Arguments come as target then mode, the reverse of the field order.
     */
    public ColorPickerClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }
}
