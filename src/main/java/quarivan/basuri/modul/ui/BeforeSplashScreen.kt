/*
 * Runs in a fixed order. onCreate must build binding, because onStart uses it to theme the layout
 * and set the title. onStart stores ad ids and app info, then starts a Remote Config fetch whose
 * callback passes an AppVersionInfo to checkVersion. checkVersion either opens showUpdateDialog or
 * calls launchMain. A failed fetch becomes an AppVersionInfo with showDialog false, so launchMain
 * is reached without any dialog.
 */
package quarivan.basuri.modul.ui

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import base.BaseActivity
import base.DialogDismissClickListener
import base.UpdateButtonClickListener
import app.bootstrap.AppBootstrap
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import databinding.ActivitySplashBinding
import model.AppVersionInfo
import quarivan.basuri.modul.R

/**
 * Splash activity that stores ad ids and settings, reads Remote Config, then shows an update or
 * maintenance dialog or hands RESULT_OK back to the splash, which opens Home.
 */
class BeforeSplashScreen : BaseActivity() {

    /**
     * Assigned in onCreate only when both required views exist; otherwise onCreate throws, so
     * onStart never sees it uninitialised.
     */
    lateinit var binding: ActivitySplashBinding

    // The update dialog last shown; onStart fetches again, and a new dialog replaces it.
    var updateDialog: Dialog? = null


    /**
     * KEY_THEME_COLOR is parsed as the background colour, KEY_APPNAME and KEY_APPVERSION form the
     * title, and KEY_APPNAME and KEY_PKG gate launchMain.
     */
    companion object {
        const val DEFAULT_INT = 0
        const val KEY_ADS_ID = "belira_json"
        const val KEY_THEME_COLOR = "#303082"
        const val KEY_ENABLED = true
        const val KEY_APPNAME = "Quarivan Klakson Basuri"
        const val KEY_APPVERSION = "1.7"
        const val KEY_PKG = "quarivan.basuri.modul"

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is built by hand from this layout; its root must be a RelativeLayout, and it
        // is passed twice to the binding constructor.
        val view = layoutInflater.inflate(R.layout.activity_splash_sdk, null, false)
        // id of the first required view that is missing from the layout
        var missingId = R.id.animation_view1
        val animationView =
            ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.animation_view1)
        if (animationView != null) {
            val layout = view as RelativeLayout
            val tvTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle)
            if (tvTitle != null) {
                binding = ActivitySplashBinding(layout, animationView, layout, tvTitle)
                setContentView(binding.root)
                return
            }
            missingId = R.id.tvTitle
        }
        // Reached when either view is missing; the message names the first absent id, such as
        // tvTitle when only the animation view was found.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")

    }


    override fun onStart() {
        super.onStart()
        // onStart runs on every return to the foreground, so saving, fetching and a possible
        // dialog repeat each time.
        FirebaseApp.initializeApp(this)

        // Same ids as the splash: admobId, bannerId, interstitialId, rewardInterstitialId, rewardId.
        AppBootstrap.cacheHelper.saveAdIds(
            this,
            admobId,
            bannerId,
            interstitialId,
            rewardInterstitialId,
            rewardId
        )
        AppBootstrap.cacheHelper.saveAppInfo(
            this,
            KEY_APPNAME,
            KEY_ADS_ID,
            KEY_THEME_COLOR,
            KEY_ENABLED
        )

        binding.splashLayout.setBackgroundColor(Color.parseColor(KEY_THEME_COLOR))

        binding.tvTitle.text =
            "$KEY_APPNAME\nv $KEY_APPVERSION"

        val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        // Fetches within 10 seconds of the last one are served from cache, and a fetch that takes
        // more than 1 second fails into the else branch below.
        val configSetting = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(10)
            .setFetchTimeoutInSeconds(1)
            .build()
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSetting)
        // Passing the activity scopes the listener to it, so the callback is dropped if the
        // activity stops before the fetch completes.
        mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(this@BeforeSplashScreen,
            object : OnCompleteListener<Boolean> {
                override fun onComplete(task: Task<Boolean>) {
                    if (task.isSuccessful) {
                        checkVersion(
                            AppVersionInfo(
                                versionCode = mFirebaseRemoteConfig.getLong(
                                    "current_version_code"
                                ).toInt(),
                                maintenance = mFirebaseRemoteConfig.getBoolean("maintenance"),
                                forceUpdate = mFirebaseRemoteConfig.getBoolean("force_update"),
                                showDialog = mFirebaseRemoteConfig.getBoolean("show_dialog")
                            )
                        )
                    } else {
                        // showDialog false sends checkVersion straight to launchMain, so this null
                        // versionCode is never unwrapped.
                        checkVersion(
                            AppVersionInfo(
                                versionCode = null,
                                maintenance = false,
                                forceUpdate = false,
                                showDialog = false
                            )
                        )
                    }
                }
            })


    }


    fun checkVersion(versionInfo: AppVersionInfo) {
        val currentVersionCode = versionInfo.versionCode
        val forceUpdate = versionInfo.forceUpdate
        val maintenance = versionInfo.maintenance
        val showDialog = versionInfo.showDialog
        // Maintenance outranks forceUpdate, and both need showDialog; for example, showDialog
        // true, maintenance false, forceUpdate true and versionCode 8 show dialog_msg_update_app,
        // while versionCode 7 calls launchMain.
        if (showDialog == true) {
            if (maintenance == true) {

                showUpdateDialog(getString(R.string.dialog_maintenance))

            } else if (forceUpdate == true) {

                // version codes above 7 ask for an update
                if (7 < currentVersionCode!!) {
                    showUpdateDialog(getString(R.string.dialog_msg_update_app))
                } else {
                    launchMain()
                }

            } else {
                // Same threshold as the forced case, but this message makes showUpdateDialog
                // reveal the cancel button.
                if (7 < currentVersionCode!!) {
                    showUpdateDialog(getString(R.string.dialog_msg_update_app_version))
                } else {
                    launchMain()
                }
            }
        } else {
            launchMain()
        }
    }


    fun launchMain() {

        // Home opens (through the splash's result) only when the app_name resource equals
        // KEY_APPNAME; otherwise the activity finishes.
        if (getString(R.string.app_name) == KEY_APPNAME && KEY_PKG == "quarivan.basuri.modul") {

            // RESULT_OK goes back to the splash, whose 1212 handler opens Home.
            Handler(Looper.getMainLooper()).postDelayed({
                setResult(RESULT_OK)
                finish()
            }, 200)

        } else {
            // Finishing without setResult leaves the caller with RESULT_CANCELED.
            finish()
        }
    }


    fun showUpdateDialog(message: String) {
        // Dismissing the earlier dialog keeps repeated onStart calls from stacking dialogs.
        updateDialog?.dismiss()
        val dialog = Dialog(this)
        updateDialog = dialog
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_alert_update)
        // Back presses and outside taps do not close it; it stays until code dismisses it.
        dialog.setCancelable(false)
        val tvMessage = dialog.findViewById<View>(R.id.tv_message) as TextView
        val btnPositive = dialog.findViewById<View>(R.id.btn_primary) as Button
        val btnNegative = dialog.findViewById<View>(R.id.btn_cancel) as Button
        tvMessage.setText(message)
        btnPositive.setOnClickListener(UpdateButtonClickListener(message, this))
        // Buttons are chosen by comparing the text with the string resources, so these branches
        // apply only when message is exactly one of them.
        if (message == getString(R.string.dialog_msg_update_app_version)) {
            btnNegative.visibility = View.VISIBLE
        } else if (message == getString(R.string.dialog_maintenance)) {
            btnPositive.text = "Exit"
        }
        btnNegative.setOnClickListener(DialogDismissClickListener(dialog, this))
        dialog.show()
    }

    override fun onResume() {
        super.onResume()
    }

}
