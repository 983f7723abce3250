/*
 * Dispatches a click to one of several screens, chosen by the integer caseId given at
 * construction. Each branch casts target to the type it expects, so pairing a caseId with an
 * object of another type throws ClassCastException when the view is clicked. The branches clear a
 * search field, toggle password masking, select a sound set, launch an activity only when online,
 * reload a listing and toggle an animation preference. Any other caseId checks media or storage
 * permission before handing control to a rewarded ad manager.
 */
package app.click

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import app.ads2.RewardedAdManager
import app.permission.SoundPoolLoader
import app.bottomsheet.SettingsSheet
import quarivan.basuri.modul.R
import quarivan.basuri.modul.modul.QuarivanMainActivity
import quarivan.basuri.modul.modul.QuarivanMainActivityPotrait
import quarivan.basuri.modul.ui.HomeActivity
import app.preferences.AppPreferences
import sound.recorder.widget.ui.activity.ListingActivity

class ActionClickListener(private val target: Any, private val caseId: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (caseId) {
            // The field is cleared and refreshed only when searchField is non-null; the inner
            // calls repeat the safe-call chain instead of using the captured value.
            0 -> {
                (target as SearchFragment).let { fragment ->
                    fragment.searchField?.let {
                        fragment.searchField?.text?.clear()
                        fragment.refresh()
                    }
                }
            }
            1 -> {
                (target as PasswordFieldController).let { controller ->
                    controller.passwordField?.let {
                        // selectionEnd is read before the toggle because swapping the
                        // transformation method can move the cursor. It falls back to 0 if the
                        // field has become null.
                        val selection = controller.passwordField?.selectionEnd ?: 0
                        controller.passwordField?.transformationMethod =
                            if (controller.passwordField?.transformationMethod is android.text.method.PasswordTransformationMethod)
                                null
                            else
                                android.text.method.PasswordTransformationMethod.getInstance()
                        // selectionEnd is -1 when there is no selection, and setSelection would
                        // reject that, so only a valid position is restored.
                        if (selection >= 0) {
                            controller.passwordField?.setSelection(selection)
                        }
                        controller.refresh()
                    }
                }
            }

            // btnAudio4 gets a colour distinct from the other three buttons, marking mode 4 as
            // active to match the sound set loaded below.
            2 -> {
          (target as QuarivanMainActivity).let{
              it.binding.btnAudio3.setBackgroundColor(android.graphics.Color.parseColor("#FF018786"))
              it.binding.btnAudio2.setBackgroundColor(android.graphics.Color.parseColor("#FF018786"))
              it.binding.btnAudio1.setBackgroundColor(android.graphics.Color.parseColor("#FF018786"))
              it.binding.btnAudio4.setBackgroundColor(android.graphics.Color.parseColor("#FF3700B3"))
                SoundPoolLoader().loadSounds(it, 4)
                it.dismissLoadingAfter(600)

          }
            }

            3 -> {
                (target as QuarivanMainActivityPotrait).let{
                    // Set background states
                    it.binding.btnAudio1.setBackgroundResource(R.drawable.round_2)
                    it.binding.btnAudio2.setBackgroundResource(R.drawable.round_2)
                    // Only btnAudio3 gets round_3, which marks mode 3 as active to match the
                    // sound set loaded below.
                    it.binding.btnAudio3.setBackgroundResource(R.drawable.round_3)
                    it.binding.btnAudio4.setBackgroundResource(R.drawable.round_2)
                    SoundPoolLoader().loadSounds(it, 3)

                    it.showLoadingDialog(6000L)
                }
            }

            4 -> {
                // Launch instrument mode
                (target as HomeActivity).let{
                    // QuarivanMainActivity starts only when a network is reported available;
                    // otherwise a toast is shown and the user stays on HomeActivity.
                    if (it.isNetworkAvailable(it)) {
                        val intent = Intent(it, QuarivanMainActivity::class.java)
                        it.startActivity(intent)
                    } else {
                        it.showNoInternetToast()
                    }
                }
            }
            5 -> {
                (target as sound.recorder.widget.ui.activity.ListingActivity).let{
                    it.loadItems()
                }

            }
            6 -> {
                (target as SettingsSheet).let{
                    // The checkbox and the stored flag are flipped together so they stay in step.
                    // If binding is null, the comparison is false, and the else branch stores true
                    // without touching any view.
                    if (it.binding?.checkBox?.isChecked == true) {
                        it.binding?.checkBox?.isChecked = false
                        AppPreferences(it.requireActivity()).setAnimationEnabled(false)
                    } else {
                        it.binding?.checkBox?.isChecked = true

                        AppPreferences(it.requireActivity()).setAnimationEnabled(true)
                    }
                }
            }

            else -> {
                (target as RewardedAdManager).let{ manager ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // Any caseId outside 0 to 6 lands here. On API 33 and above,
                        // READ_MEDIA_AUDIO is checked. If it is missing, the request is launched
                        // and return ends onClick, so onPermissionGranted is not called on this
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
                        // From API 23 to 32, READ_EXTERNAL_STORAGE is checked instead. Below API
                        // 23 no check runs, and control falls straight through to
                        // onPermissionGranted.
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

        }
    }
}
