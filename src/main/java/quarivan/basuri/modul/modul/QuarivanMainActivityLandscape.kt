/*
 * Runs a landscape keyboard screen: onCreate binds the required views into a MainLayoutBinding,
 * sizes the keyboard from the display, loads sounds, attaches click listeners to the four audio
 * buttons and the image button, and starts banner and interstitial ads. A background picked
 * through pickImage comes back in onActivityResult, where it is stored under the "imageUri"
 * preference and drawn with Glide, and onCreate reloads it from that key on later starts. The
 * activity registers itself with ActionTracker, AppRuntime and the preference change listener.
 * onPause and onResume drop and restore that listener and pause and resume the banner.
 */
package quarivan.basuri.modul.modul

import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.view.WindowManager
import android.webkit.MimeTypeMap
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import app.permission.ActionClickListener2
import app.permission.DispatchClickListener
import app.permission.PermissionClickListener
import app.permission.PlayerClickListener
import app.permission.SoundPoolLoader
import app.permission.SwitchClickListener
import app.ads.MainActivity
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdView
import app.preferences.AppPreferences
import common.LoadingDialog
import databinding.MainLayoutBinding
import callbacks.Refreshable
import app.notes.Note
import com.bumptech.glide.request.RequestOptions
import quarivan.basuri.modul.R
import quarivan.basuri.modul.modul.keyboard.PianoKeyBoard
import app.AppRuntime
import sound.recorder.widget.RecordWidgetHB
import app.tracking.ActionTracker
import app.tracking.ActionTrackerListener
import androidx.viewbinding.ViewBindings

/**
 * Implements the preference, tracker and Refreshable callbacks so that code holding a reference to
 * it can push notes, refresh calls and setting changes into this screen.
 */
class QuarivanMainActivityLandscape : MainActivity(), SharedPreferences.OnSharedPreferenceChangeListener,
    ActionTrackerListener, Refreshable {

    /**
     * Set once in onCreate. onActivityResult, onPause, onResume and the callbacks all read it, so
     * they throw if they run before binding has finished.
     */
    lateinit var binding: MainLayoutBinding
    /**
     * Null until onCreate assigns it. Every use goes through ?., so earlier calls do nothing.
     */
    private var preferences: SharedPreferences? = null

    /**
     * Request code shared by pickImage and the check in onActivityResult.
     */
    private val pickImageRequestCode: Int = 1
    val permissionRequestCode = 2
    /**
     * Created in onCreate and only ever dismissed, through dismissLoadingAfterDelay.
     */
    private var loadingDialog: LoadingDialog? = null


    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        // Android delivers the picker result before onResume, so the banner is resumed here as
        // well.
        binding.bannerID.resume()

        // Only a successful pick that carries an Intent is handled. A cancelled pick or another
        // request code leaves the stored background as it was.
        if (requestCode == pickImageRequestCode && resultCode == Activity.RESULT_OK && intent != null) {
            val selectedImage = intent.data
            val uriString = selectedImage.toString()

            // Saved before loading so that onCreate can restore the same background on the next
            // launch. apply() writes in the background.
            preferences?.edit()?.apply {
                putString("imageUri", uriString)
                apply()
            }

            val mimeType = if (selectedImage != null) {
                if (selectedImage.scheme == ContentResolver.SCHEME_CONTENT) {
                    contentResolver.getType(selectedImage)
                } else {
                    MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                        MimeTypeMap.getFileExtensionFromUrl(
                            selectedImage.toString()
                        )
                    )
                }
            } else {
                null
            }

            // An unknown type leaves the current background untouched.
            if (mimeType != null) {
                // The first branch that matches wins. A "video/..." type gets a centre-crop option
                // before Glide loads it.
                when {
                    mimeType.startsWith("image") -> Glide.with(this).load(selectedImage)
                        .into(binding.background)


                    mimeType == "image/gif" -> Glide.with(this).asGif()
                        .load(selectedImage).into(binding.background)


                    mimeType.startsWith("video") -> Glide.with(this).load(selectedImage)
                        .apply(RequestOptions().centerCrop()).into(binding.background)

                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent. The root must be a RelativeLayout because of the cast below.
        val rootView = layoutInflater
            .inflate(R.layout.activity_main_accordion_landscape, null, false)

        // Bind the required views; the first one that is missing is reported by its resource name
        var missingId = R.id.action_image
        // The labelled run lets each failed lookup return null from the whole block. missingId
        // always holds the id currently being looked up, so the exception can name it.
        val inflatedBinding = run bind@{
            val actionImage = ViewBindings.findChildViewById(rootView, R.id.action_image) as Button?
                ?: return@bind null
            missingId = R.id.background
            val background = ViewBindings.findChildViewById(rootView, R.id.background) as ImageView?
                ?: return@bind null
            missingId = R.id.bannerID
            val bannerID = ViewBindings.findChildViewById(rootView, R.id.bannerID) as AdView?
                ?: return@bind null
            missingId = R.id.btnAudio1
            val btnAudio1 = ViewBindings.findChildViewById(rootView, R.id.btnAudio1) as AppCompatButton?
                ?: return@bind null
            missingId = R.id.btnAudio2
            val btnAudio2 = ViewBindings.findChildViewById(rootView, R.id.btnAudio2) as AppCompatButton?
                ?: return@bind null
            missingId = R.id.btnAudio3
            val btnAudio3 = ViewBindings.findChildViewById(rootView, R.id.btnAudio3) as AppCompatButton?
                ?: return@bind null
            missingId = R.id.btnAudio4
            val btnAudio4 = ViewBindings.findChildViewById(rootView, R.id.btnAudio4) as AppCompatButton?
                ?: return@bind null
            missingId = R.id.cvx
            // cvx, llKey, llRecord and www are only checked for presence; the binding does not
            // keep them.
            ViewBindings.findChildViewById(rootView, R.id.cvx) as CardView? ?: return@bind null
            missingId = R.id.et_note
            val etNote = ViewBindings.findChildViewById(rootView, R.id.et_note) as EditText?
                ?: return@bind null
            missingId = R.id.keyboard
            val keyboard = ViewBindings.findChildViewById(rootView, R.id.keyboard) as PianoKeyBoard?
                ?: return@bind null
            val mainLayout = rootView as RelativeLayout
            missingId = R.id.llKey
            ViewBindings.findChildViewById(rootView, R.id.llKey) as RelativeLayout? ?: return@bind null
            missingId = R.id.llRecord
            ViewBindings.findChildViewById(rootView, R.id.llRecord) as RecordWidgetHB? ?: return@bind null
            missingId = R.id.www
            ViewBindings.findChildViewById(rootView, R.id.www) as LinearLayout? ?: return@bind null
            // The root RelativeLayout is passed twice, as the first and the last argument, and
            // binding.mainLayout refers to it later.
            MainLayoutBinding(
                mainLayout,
                actionImage,
                background,
                bannerID,
                btnAudio1,
                btnAudio2,
                btnAudio3,
                btnAudio4,
                etNote,
                keyboard,
                mainLayout
            )
        } ?: throw NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(missingId)
        )

        binding = inflatedBinding
        setContentView(rootView)

        // Keeps the screen awake while the keyboard is in use.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // From here on this instance is the target for onResultSelected, onStarted and refresh.
        ActionTracker.setMyListener(this)
        AppRuntime.refreshable = this

        loadingDialog = LoadingDialog(this)
        loadingDialog!!.title = "Please Wait"
        loadingDialog!!.message = "Loading Audio Files"
        loadingDialog!!.setCancelable(false)
        // Hands the dialog created above to the timed dismissal.
        dismissLoadingAfterDelay(6000)
        val display = windowManager.defaultDisplay

        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)

        // Worked example: on a 2400×1080 landscape display the keyboard becomes 1200 wide and
        // 540+270-20 = 790 tall.
        val width = display.width/2
        val height = display.height/2

        // Get the viewGroup
        val viewGroup = binding.keyboard
// Get the layout parameters of the viewGroup
        val layoutParams = viewGroup.layoutParams as LinearLayout.LayoutParams

// Modify the layout parameters
        layoutParams.width = width
        layoutParams.height = height+(display.height/4)-20

// Apply the modified layout parameters to the viewGroup
        viewGroup.layoutParams = layoutParams

        SoundPoolLoader().loadSounds(this, 1)

        // The first button starts with its own colour and the other three share a second colour.
        binding.btnAudio1.setBackgroundColor(Color.parseColor("#FF3700B3"))
        binding.btnAudio2.setBackgroundColor(Color.parseColor("#FF018786"))
        binding.btnAudio3.setBackgroundColor(Color.parseColor("#FF018786"))
        binding.btnAudio4.setBackgroundColor(Color.parseColor("#FF018786"))


        RecordWidgetHB(this).toggleFragment()

        // The listener is registered here and again in onResume, so settings changes reach
        // onSharedPreferenceChanged while the screen is visible.
        preferences = AppPreferences(this@QuarivanMainActivityLandscape).getPreferences()
        preferences?.registerOnSharedPreferenceChangeListener(this)

        loadBannerAd(binding.bannerID)

        loadInterstitialAd()

       // A saved background colour is applied unless the stored value is -1.
       if( AppPreferences(this@QuarivanMainActivityLandscape).backgroundColor!= -1){
           binding.mainLayout.setBackgroundColor(  AppPreferences(this@QuarivanMainActivityLandscape).backgroundColor)
       }

        binding.btnAudio1.setOnClickListener(SwitchClickListener(this, 0))
        binding.btnAudio2.setOnClickListener(DispatchClickListener(this, 0))
        binding.btnAudio3.setOnClickListener(PlayerClickListener(this, 0))
        binding.btnAudio4.setOnClickListener(ActionClickListener2(this, 0))
        // Restores the image stored by onActivityResult. If the key is missing, the layout's own
        // background stays.
        val uriString = preferences?.getString("imageUri", null)
        val imageUri = if (uriString != null) Uri.parse(uriString) else null

        if (imageUri != null) {
            val uriString = preferences?.getString("imageUri", null)
            val selectedImage = if (uriString != null) Uri.parse(uriString) else null
            Glide.with(this).load(selectedImage).into(binding.background)


        }

        binding.actionImage.setOnClickListener(PermissionClickListener(this, 0))

    }

    /**
     * Builds a new AppPreferences on each call and returns its SharedPreferences.
     * onSharedPreferenceChanged reads through this method rather than through its own argument.
     */
    fun getPreferences(): SharedPreferences = AppPreferences(this@QuarivanMainActivityLandscape).getPreferences()

    /**
     * Opens the gallery image picker, whose result returns to onActivityResult under
     * pickImageRequestCode.
     */
    fun pickImage() {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        startActivityForResult(intent, pickImageRequestCode)
    }



    /**
     * Dismisses the dialog at once, then posts a second dismissal 6000 ms later on a Handler bound
     * to the calling thread's looper, which is the main thread when onCreate calls it.
     */
    fun dismissLoadingAfterDelay(delayMillis: Long) {
        loadingDialog?.dismiss()

        // Delay dismissing the loading pop-up
        Handler().postDelayed({
            loadingDialog?.dismiss()
        }, 6000L)
    }

    /**
     * Tracker callback: writes the note into etNote as text through toValueString and marks the
     * field selected.
     */
    override fun onResultSelected(result: Note) {
        binding.etNote.setText(toValueString(result))
        binding.etNote.isSelected = true
    }





    /**
     * Required by ActionTrackerListener; this screen takes no action when tracking starts.
     */
    override fun onStarted() {
    }

    override fun refresh() {
        // Nothing to redraw: the keyboard reads SoundPoolLoader's tables on each touch.
    }


    /**
     * The default back handling already finishes the activity, so the interstitial is requested
     * while the screen is closing.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        showInterstitialAd()
        finish()
    }
    /**
     * Stops listening while hidden so that changes made elsewhere are not applied to a paused
     * screen. onResume registers the listener again.
     */
    override fun onPause() {
        super.onPause()
        preferences?.unregisterOnSharedPreferenceChangeListener(this)
        binding.bannerID.pause()
    }

    override fun onResume() {
        super.onResume()
        preferences?.registerOnSharedPreferenceChangeListener(this)

        binding.bannerID.resume()
    }


    /**
     * Only the "backgroundColor" key changes the view. The key can be null when preferences are
     * cleared, which matches no branch.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        when (key) {
            "backgroundColor" -> {
                // White is used when the key has been removed.
                val backgroundColor = getPreferences().getInt("backgroundColor", Color.WHITE)
                binding.mainLayout.setBackgroundColor(backgroundColor)
            }

            "animation" -> {
                val animations = getPreferences().getBoolean("animation", false)
            }

            "loadingDialog" -> {
                val loadingDialog = getPreferences().getBoolean("loadingDialog", false)
            }
        }

    }
}
