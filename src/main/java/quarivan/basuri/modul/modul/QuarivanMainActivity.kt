/*
 * Builds the main player screen. It loads sounds, attaches a recorder widget's fragment, shows
 * ads, sets up four mode buttons and sizes the keyboard. It also restores a background image from
 * the "imageUri" preference. pickImage and onActivityResult form one flow: the picked URI is saved
 * to preferences, then loaded into the background view by Glide according to its MIME type. The
 * preference listener is registered in onCreate and onResume and removed in onPause, so background
 * colour changes are only applied while the activity is in the foreground.
 */
package quarivan.basuri.modul.modul

import android.content.ContentResolver
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.view.WindowManager
import android.webkit.MimeTypeMap
import android.widget.LinearLayout
import androidx.core.net.toUri
import com.bumptech.glide.Glide
import app.ads.MainActivity
import app.click.ActionClickListener
import app.preferences.AppPreferences
import common.LoadingDialog
import databinding.MainActivityBinding
import app.notes.Note
import com.bumptech.glide.request.RequestOptions
import player.PlayClickListener
import callbacks.Refreshable
import app.AppRuntime
import sound.recorder.widget.RecordWidgetVBA
import app.tracking.ActionTracker
import app.tracking.ActionTrackerListener
import app.permission.ColorPickerClickListener
import app.permission.ModeClickListener
import app.permission.SoundPoolLoader
import tasks.NavigateRunnable

/**
 * Registers itself as the ActionTracker listener and as AppRuntime.refreshable in onCreate, so
 * those callbacks reach this instance.
 */
class QuarivanMainActivity : MainActivity(), SharedPreferences.OnSharedPreferenceChangeListener,
    ActionTrackerListener, Refreshable {

    var loadingDialog: LoadingDialog? = null
    /**
     * Assigned first thing in onCreate after super; any earlier access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: MainActivityBinding
    /**
     * Set in onCreate. The lifecycle methods use safe calls, so they do nothing if it is still
     * null.
     */
    var preferences: SharedPreferences? = null
    companion object {
        @JvmField
        val DEFAULT_MODE = 0
    }
    @JvmField
    val permissionRequestCode = 2
    /**
     * onActivityResult compares against this code to recognise the image picker's result.
     */
    val pickImageRequestCode = 1
    /**
     * Builds a new AppPreferences on each call rather than reusing the preferences field.
     */
    fun getSettings(): SharedPreferences {
        return AppPreferences(this).getPreferences()
    }

    /**
     * setDataAndType keeps the same collection URI but narrows it to image MIME types. The result
     * comes back through onActivityResult with code 1.
     */
    fun pickImage() {
        val pickImageIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        pickImageIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        startActivityForResult(pickImageIntent, pickImageRequestCode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainActivityBinding.inflate(layoutInflater)

        setContentView(binding.root)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        ActionTracker.setMyListener(this)

        SoundPoolLoader().loadSounds(this, 1)

        AppRuntime.refreshable = this
        loadingDialog = LoadingDialog(this)
        loadingDialog!!.title = "Please Wait"
        loadingDialog!!.message = "Loading Audio Files"
        loadingDialog!!.setCancelable(false)
        // Shows nothing itself; see dismissLoadingAfter, which schedules the follow-up task 6000
        // ms later.
        dismissLoadingAfter(6000)

        val widget = RecordWidgetVBA(this)

        if (widget.expanded) {
            // Widget already shows its view: re-attach the recorder fragment
            widget.removeAllViews()
            // From API N the detach and then the attach run synchronously with commitNow, so the
            // fragment is attached before the container is added back.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                widget.fragmentManager?.beginTransaction()?.apply {
                    detach(widget.state)
                    commitNow()
                }
                widget.fragmentManager?.beginTransaction()?.apply {
                    attach(widget.state)
                    commitNow()
                }
            } else widget.fragmentManager?.beginTransaction()?.apply {
                detach(widget.state)
                attach(widget.state)
                commit()
            }
            widget.addView(
                widget.binding.container
            )
        } else {
            // commit only schedules the add, so right after it isAdded still reflects the
            // fragment's earlier state, and the branch below decides from that.
            widget.fragmentManager?.beginTransaction()?.apply {
                add(widget.binding.container.id, widget.state)
                commit()
            }
            if (!widget.state.isAdded) {
                widget.addView(widget.binding.container)
                widget.expanded = true
            } else widget.removeAllViews()
        }

        // Stored in the field so onPause and onResume can unregister and re-register the same
        // instance.
        preferences = AppPreferences(this).getPreferences()
        preferences!!.registerOnSharedPreferenceChangeListener(this)
        loadBannerAd(this.binding.bannerID)
        loadInterstitialAd()
        AppPreferences(this).load()
        // The first button gets a different colour from the other three.
        binding.btnAudio1.setBackgroundColor(Color.parseColor("#B42929"))
        binding.btnAudio2.setBackgroundColor(Color.parseColor("#FF018786"))
        binding.btnAudio3.setBackgroundColor(Color.parseColor("#FF018786"))
        binding.btnAudio4.setBackgroundColor(Color.parseColor("#FF018786"))
        binding.rootLayout.setBackgroundColor(AppPreferences(this).backgroundColor)
        val metrics = DisplayMetrics()
        val display = windowManager.defaultDisplay
        windowManager.defaultDisplay.getMetrics(metrics)
        val params = binding.keyboard.layoutParams as LinearLayout.LayoutParams
        // Integer division sizes the keyboard from the display, not from the unused metrics. For a
        // 1080x1920 display this gives width 540 and height 480 + 960 - 20 = 1420.
        params.width = display.width / 2
        params.height = display.height / 4 + display.height / 2 - 20
        binding.keyboard.layoutParams = params
        binding.rootLayout.setBackgroundColor(AppPreferences(this).backgroundColor)

        binding.btnAudio1.setOnClickListener(ModeClickListener(this, DEFAULT_MODE))
        binding.btnAudio2.setOnClickListener(ColorPickerClickListener(this, DEFAULT_MODE))
        binding.btnAudio3.setOnClickListener(PlayClickListener(this, 1))
        binding.btnAudio4.setOnClickListener(ActionClickListener(this, 2))
        // Restores the background that onActivityResult saved under "imageUri" in an earlier
        // session.
        if ((preferences?.getString("imageUri", null)?.toUri() != null)) {
            Glide.with(this).load(preferences?.getString("imageUri", null)?.toUri()).into(binding.background)
        }

        binding.actionImage.setOnClickListener(app.permission.ActionClickListener(this, DEFAULT_MODE))

    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The banner is resumed on every result, not only the picker's.
        binding.bannerID.resume()

        if (requestCode == pickImageRequestCode && resultCode == RESULT_OK && data != null) {
            val contentUri = data.data
            // The URI string is saved before its type is checked, so even a URI that ends in the
            // else branch is stored and reloaded on the next start.
            val editor = preferences?.edit()
            editor?.putString("imageUri", contentUri.toString())
            editor?.apply()
            val mimeType: String? = if (contentUri != null) {
                if (contentUri.scheme.equals(ContentResolver.SCHEME_CONTENT))
                    contentResolver.getType(contentUri)
                else {
                    val extension = MimeTypeMap.getFileExtensionFromUrl(contentUri.toString())
                    MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
                }
            } else null

            // Each branch yields a Glide request builder or null. Null reaches the elvis and
            // returns without loading anything.
            when {
                mimeType?.startsWith("image") == true ->
                    Glide.with(this@QuarivanMainActivity)
                        .load(contentUri)
                mimeType.equals("image/gif") ->
                    Glide.with(this@QuarivanMainActivity)
                        .asGif().load(contentUri)
                mimeType?.startsWith("video") == true ->
                    Glide.with(this@QuarivanMainActivity)
                        .load(contentUri)
                        .apply(RequestOptions().centerCrop())
                else ->
                    null
            }?.into(binding.background) ?: return
        }
    }

    /**
     * The dialog is dismissed immediately. The Handler uses the calling thread's looper, which is
     * the main thread when called from onCreate.
     */
    fun dismissLoadingAfter(delay: Long) {
        loadingDialog?.dismiss()
        Handler().postDelayed(NavigateRunnable(this, 6), delay)
    }

    /**
     * Called from ActionTracker with the chosen note. A TextView marquee only scrolls while the
     * view is selected.
     */
    override fun onResultSelected(result: Note) {
        binding.tvRunningText.text = toValueString(result)
        binding.tvRunningText.isSelected = true
    }

    override fun onStarted() {

    }

    override fun refresh() {
        // Nothing to redraw: the keyboard reads SoundPoolLoader's tables on each touch.
    }

    /**
     * The interstitial is requested after the back-press handling and before the activity
     * finishes.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        showInterstitialAd()
        finish()
    }

    /**
     * Pairs with onResume so preference callbacks stop while the activity is in the background.
     */
    override fun onPause() {
        super.onPause()
        preferences?.unregisterOnSharedPreferenceChangeListener(this)
        binding.bannerID.pause()
    }

    override fun onResume() {
        super.onResume()
        preferences?.registerOnSharedPreferenceChangeListener(this)
        this.binding.bannerID.resume()
    }

    override fun onSharedPreferenceChanged(
        preferences: SharedPreferences?,
        key: String?
    ) {
        // A "backgroundColor" change repaints the root layout from the stored int, so edits made
        // by other screens appear at once.
        when (key) {
            "animation" -> getSettings()?.getBoolean("animation", false)
            "loadingDialog" -> getSettings()?.getBoolean("loadingDialog", false)

            "backgroundColor" -> binding.rootLayout.setBackgroundColor(
                getSettings()!!.getInt("backgroundColor", -1)
            )
        }
    }

}
