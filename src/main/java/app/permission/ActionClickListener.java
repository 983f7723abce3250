/*
 * Routes one click to one of seven actions picked by the int mode fixed at construction, casting
 * the stored target to the type that branch needs and calling into it. Modes 0 and 1 act on the
 * two main screens: picking an image once storage access is granted, or restyling the four audio
 * buttons and loading sound set 4. Mode 2 opens a Firestore sheet when the network is up. Mode 3
 * takes the selected records out of a listing and deletes them on a background coroutine. Modes 4
 * and 5 update or close bottom sheets, and any other value opens the settings sheet.
 */
package app.permission;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import app.ads2.RewardedAdManager;
import app.bottomsheet.BottomSheetListSong;
import app.bottomsheet.FirestoreSheet;
import app.bottomsheet.SettingsSheet;
import app.listing2.DeleteRecordsTask;

import databinding.PortraitActivityBinding;

import kotlin.jvm.internal.Intrinsics;

import app.signals.SheetBinding;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import quarivan.basuri.modul.R;
import quarivan.basuri.modul.modul.QuarivanMainActivity;
import quarivan.basuri.modul.modul.QuarivanMainActivityPotrait;
import quarivan.basuri.modul.ui.HomeActivity;

import sound.recorder.widget.db.AudioRecord;

import sound.recorder.widget.ui.activity.ListingActivity;

/**
 * Click handler shared by several screens; {@code mode} selects the action run on {@code target}.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick and the type target is cast to: 0 QuarivanMainActivity, 1
     * QuarivanMainActivityPotrait, 2 HomeActivity, 3 ListingActivity, 4 BottomSheetListSong, 5
     * FirestoreSheet, and any other value RewardedAdManager. A target of another type throws
     * ClassCastException on click.
     */
    public final int mode;
    /**
     * Held as a strong reference, so the listener keeps its screen or sheet reachable for as long
     * as the view it is set on holds it.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                QuarivanMainActivity quarivanMainActivity = (QuarivanMainActivity) this.target;
                // Each branch checks the cast target first, so a null target throws here before
                // any work is done.
                Intrinsics.checkNotNullParameter(quarivanMainActivity, "this$0");
                // From API 33 the image permission is READ_MEDIA_IMAGES. From 23 to 32 it is
                // READ_EXTERNAL_STORAGE. Below 23 no runtime request is made. A nonzero result
                // from checkSelfPermission sends a request and returns, so pickImage runs only on a later
                // click.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ContextCompat.checkSelfPermission(quarivanMainActivity, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(quarivanMainActivity, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, quarivanMainActivity.permissionRequestCode);
                        return;
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(quarivanMainActivity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(quarivanMainActivity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, quarivanMainActivity.permissionRequestCode);
                    return;
                }
                quarivanMainActivity.pickImage();
                return;
            case 1:
                QuarivanMainActivityPotrait quarivanMainActivityPotrait = (QuarivanMainActivityPotrait) this.target;
                Intrinsics.checkNotNullParameter(quarivanMainActivityPotrait, "this$0");
                // binding is read again before each button and checked each time. If it is unset,
                // the error naming "binding" is thrown, and any buttons already restyled stay
                // restyled.
                PortraitActivityBinding portraitActivityBinding = quarivanMainActivityPotrait.binding;
                if (portraitActivityBinding != null) {
                    portraitActivityBinding.btnAudio1.setBackgroundResource(R.drawable.round_2);
                    PortraitActivityBinding portraitActivityBinding2 = quarivanMainActivityPotrait.binding;
                    if (portraitActivityBinding2 != null) {
                        portraitActivityBinding2.btnAudio2.setBackgroundResource(R.drawable.round_2);
                        PortraitActivityBinding portraitActivityBinding3 = quarivanMainActivityPotrait.binding;
                        if (portraitActivityBinding3 != null) {
                            portraitActivityBinding3.btnAudio3.setBackgroundResource(R.drawable.round_2);
                            PortraitActivityBinding portraitActivityBinding4 = quarivanMainActivityPotrait.binding;
                            if (portraitActivityBinding4 != null) {
                                // Button 4 alone gets round_3 while buttons 1 to 3 get round_2, so
                                // the fourth button is styled apart from the other three.
                                portraitActivityBinding4.btnAudio4.setBackgroundResource(R.drawable.round_3);
                                // The check fails only if loadSounds returns null; its result is
                                // not otherwise used.
                                Intrinsics.checkNotNullExpressionValue(new SoundPoolLoader().loadSounds(quarivanMainActivityPotrait, 4), "SoundPlayUtils().init(this,4)");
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
                HomeActivity homeActivity = (HomeActivity) this.target;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                // When there is no network the sheet is never created and a toast is shown
                // instead.
                if (homeActivity.isNetworkAvailable(homeActivity)) {
                    // The sheet is built with the activity's firestore instance and shown under an
                    // empty tag.
                    new FirestoreSheet(homeActivity.firestore).show(homeActivity.getSupportFragmentManager(), "");
                    return;
                }
                homeActivity.showNoInternetToast();
                return;
            case 3:
                ListingActivity listingActivity = (ListingActivity) this.target;
                Intrinsics.checkNotNullParameter(listingActivity, "this$0");
                // Edit mode is left before the records are split by their selected flag.
                listingActivity.closeEditMode();
                Iterable iterable = listingActivity.audioRecords;
                if (iterable != null) {
                    // Two passes split audioRecords by the selected flag while keeping the list
                    // order. For example, records A (selected), B, C (selected) give selected [A,
                    // C] and unselected [B].
                    ArrayList selected = new ArrayList();
                    for (Object next : iterable) {
                        if (((AudioRecord) next).selected) {
                            selected.add(next);
                        }
                    }
                    Iterable iterable2 = listingActivity.audioRecords;
                    if (iterable2 != null) {
                        ArrayList unselected = new ArrayList();
                        for (Object next2 : iterable2) {
                            if (!((AudioRecord) next2).selected) {
                                unselected.add(next2);
                            }
                        }
                        // The field is replaced before the delete is launched, so audioRecords
                        // already lacks the selected records while the background delete runs.
                        listingActivity.audioRecords = unselected;
                        // The delete runs on the IO dispatcher in GlobalScope, so it is not
                        // cancelled with the activity, and onClick returns without waiting.
                        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new DeleteRecordsTask(listingActivity, selected, null));
                        return;
                    }
                    // Reached only if audioRecords is null on the second read.
                    Intrinsics.throwUninitializedPropertyAccessException("audioRecords");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("audioRecords");
                throw null;
            case 4:
                BottomSheetListSong bottomSheetListSong = (BottomSheetListSong) this.target;
                Intrinsics.checkNotNullParameter(bottomSheetListSong, "this$0");
                // The adapter is told all of its data changed before the icon view is removed from
                // the layout.
                bottomSheetListSong.adapter.notifyDataSetChanged();
                SheetBinding sheetBinding = bottomSheetListSong.binding;
                if (sheetBinding != null) {
                    sheetBinding.iconView.setVisibility(View.GONE);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 5:
                FirestoreSheet firestoreSheet = (FirestoreSheet) this.target;
                Intrinsics.checkNotNullParameter(firestoreSheet, "this$0");
                firestoreSheet.dismiss();
                return;
            default:
                RewardedAdManager rewardedAdManager = (RewardedAdManager) this.target;
                Intrinsics.checkNotNullParameter(rewardedAdManager, "this$0");
                // requireActivity throws if the fragment is not attached; otherwise the settings
                // sheet goes on that activity's fragment manager.
                new SettingsSheet().show(rewardedAdManager.requireActivity().getSupportFragmentManager(), "AudioRecordTest");
                return;
        }
    }

    /**
     * Arguments come as target then mode, the reverse of the field order.
     */
    public ActionClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }
}
