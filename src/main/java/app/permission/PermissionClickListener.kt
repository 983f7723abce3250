/*
 * Routes a click to one of five actions, chosen by caseId, with target cast to the type each
 * branch needs. Case 0 picks the image-read permission for the API level and either opens the
 * image picker or requests that permission. Case 3 does the same for audio before calling
 * onPermissionGranted on an interstitial ad manager. Cases 1 and 2 forward to a music listing load
 * and a player handler, and any other caseId shows a rewarded ad.
 */
package app.permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import quarivan.basuri.modul.modul.QuarivanMainActivityLandscape
import sound.recorder.widget.ui.activity.ListingMusicActivity
import sound.recorder.widget.ui.activity.PlayerActivityWidget
import app.ads2.InterstitialAdManager
import app.ads2.RewardedAdManager

class PermissionClickListener(private val target: Any, private val caseId: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (caseId) {
            0 -> {
                // Permission logic for image picker
                (target as QuarivanMainActivityLandscape).let {activity ->
                    val permission = when {
                        // API 33 and above need READ_MEDIA_IMAGES, while API 23 to 32 need
                        // READ_EXTERNAL_STORAGE.
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> Manifest.permission.READ_MEDIA_IMAGES
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> Manifest.permission.READ_EXTERNAL_STORAGE
                        else -> {
                            // Below API 23 there is no runtime permission to request, so the
                            // picker opens at once and return skips the check below.
                            activity.pickImage()
                            return
                        }
                    }

                    if (ContextCompat.checkSelfPermission(activity, permission) !=
                        PackageManager.PERMISSION_GRANTED) {
                        // The result comes back to the activity's onRequestPermissionsResult
                        // tagged with permissionRequestCode. The picker is not opened from here.
                        ActivityCompat.requestPermissions(
                            activity,
                            arrayOf(permission),
                            activity.permissionRequestCode
                        )
                    } else {
                        activity.pickImage()
                    }

                }
            }

            1 -> {
                (target as sound.recorder.widget.ui.activity.ListingMusicActivity).let{activity ->
                    activity.loadMusic()
                }
            }
            2 -> {
                // Here target is not used through an instance member; it is passed to a method
                // called through the PlayerActivityWidget class name.
                sound.recorder.widget.ui.activity.PlayerActivityWidget.onPlayerClick(target as PlayerActivityWidget)
            }
            3 -> {
                (target as InterstitialAdManager).let{ manager ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // This follows the same steps as the rewarded-ad branch of
                        // ActionClickListener. When the permission is missing, only the request is
                        // launched, and return keeps onPermissionGranted from running on this
                        // click.
                        if (ContextCompat.checkSelfPermission(
                                manager.requireActivity(),
                                Manifest.permission.READ_MEDIA_AUDIO
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            manager.permissionRequester.launch(Manifest.permission.READ_MEDIA_AUDIO)
                            return
                        }
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (ContextCompat.checkSelfPermission(
                                manager.activity as Context,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            manager.permissionRequester.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
                            return
                        }
                    }
                    manager.onPermissionGranted()
                }
            }
            else -> {
                // Any caseId other than 0 to 3 ends here, so target must be a RewardedAdManager or
                // the cast throws.
                RewardedAdManager.showRewardedAd(target as RewardedAdManager)
            }
        }
    }
}
