/*
 * Handles an image button's click for the portrait main activity held in target. Once the
 * platform's image-reading permission is held, it opens the image picker; without it, it only asks
 * for the permission. mode is fixed at construction and decides how target is cast, so the two
 * must match or the cast fails.
 */
package actions;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import quarivan.basuri.modul.modul.QuarivanMainActivityPotrait;

/**
 * Click handler in the merged form of app.permission's listeners; {@code mode} selects the action
 * run on {@code target}.
 */
public final class ActionImageClickListener implements View.OnClickListener {
    /**
     * mode picks the branch and the type target is cast to: 1 is QuarivanMainActivityPotrait.
     */
    public final int mode;
    public final Object target;

    @Override
    public final void onClick(View view) {
        // Only mode 1 has a branch, so any other mode makes the click do nothing.
        switch (this.mode) {
            case 1:
                // Throws ClassCastException if target is not that activity.
                QuarivanMainActivityPotrait quarivanMainActivityPotrait = (QuarivanMainActivityPotrait) this.target;
                // With a null target this throws before any permission check runs.
                Intrinsics.checkNotNullParameter(quarivanMainActivityPotrait, "this$0");
                // As on the main screen: READ_MEDIA_IMAGES from API 33, READ_EXTERNAL_STORAGE from
                // 23 to 32. Without it a request is sent and the picker opens on a later click.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ContextCompat.checkSelfPermission(quarivanMainActivityPotrait, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                        // The activity's own permissionRequestCode tags the request, so the
                        // activity can tell this request's result by that code.
                        ActivityCompat.requestPermissions(quarivanMainActivityPotrait, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, quarivanMainActivityPotrait.permissionRequestCode);
                        return;
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(quarivanMainActivityPotrait, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(quarivanMainActivityPotrait, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, quarivanMainActivityPotrait.permissionRequestCode);
                    return;
                }
                quarivanMainActivityPotrait.pickImage();
                return;
        }
    }

    public ActionImageClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }
}
