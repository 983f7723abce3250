/*
 * Base activity that gives its subclasses ads, network checks, toasts and soft-keyboard control.
 * onCreate starts Firebase and the Mobile Ads SDK and creates the preferences that supply the
 * interstitial unit id, so loadInterstitialAd has to run after it. An interstitial is stored by
 * the load callback, which also sets interstitialLoaded, and showInterstitialAd shows it only
 * while both are set. Banner ads get a listener that only logs their events.
 */
package app.ads

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import android.view.inputmethod.InputMethodManager

import androidx.activity.result.contract.ActivityResultContracts

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError

import com.google.android.gms.ads.AdView

import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardedAd

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

import com.google.firebase.FirebaseApp

import org.json.JSONObject

import com.google.gson.Gson

import app.preferences.AppPreferences
import app.utils.CustomToast

import app.notes.Note

open class MainActivity : AppCompatActivity() {
    @JvmField
    var adsEnabled = false


    @JvmField
    var interstitialAd: InterstitialAd? = null


    var interstitialLoaded = false

    var appPreferences: AppPreferences? = null

    var consentForm: RewardedAd? = null

    /**
     * Registration sits in the initializer because result launchers have to be registered before
     * the activity starts; the callback ignores the permission result.
     */
    init {
        val contract = ActivityResultContracts.RequestPermission()
        registerForActivityResult(contract) {
        }
    }


    /**
     * When note.text is JSON that Gson maps onto a Note, the text of that nested note is returned;
     * plain text fails the JSONObject parse and comes back unchanged.
     */
    fun toValueString(note: Note): String {
        // The JSONObject call only checks that the text parses; any failure returns the raw
        // note.text.
        return try {
            val text = note.text.toString()
            JSONObject(text)
            Gson().fromJson(note.text, Note::class.java).text.toString()
        } catch (e: Exception) {
            note.text
        }
    }

    fun loadBannerAd(bannerAd: AdView) {
        val adRequest = AdRequest.Builder().build()
        // The listener only logs, so a failed banner load leaves the view empty and nothing here
        // retries it.
        bannerAd.setAdListener(BannerAdListener())
        bannerAd.loadAd(adRequest)
    }


    fun loadInterstitialAd() {
        val adRequest = AdRequest.Builder().build()

        // The unit id is read from preferences on every call, and appPreferences is only set once
        // onCreate has run.
        val adUnitId = appPreferences?.getAdUnitId().toString()
        InterstitialAd.load(
            this, adUnitId
            , adRequest, object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(adObtained: InterstitialAd) {
                    // Both fields are set on success; showInterstitialAd checks both before
                    // showing. The ad is single-use: its callback drops it once dismissed.
                    interstitialAd = adObtained
                    interstitialLoaded = true
                    adObtained.setFullScreenContentCallback(FullScreenAdCallback(this@MainActivity))
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    interstitialAd = null
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Firebase and the Mobile Ads SDK start before the preferences are created.
        // AdStateListener.instance receives the SDK's initialization-complete callback.
        FirebaseApp.initializeApp(this)

        MobileAds.initialize(this, AdStateListener.instance)

        // Until this line appPreferences is null.
        appPreferences = AppPreferences(this)
    }


    /**
     * Helper function to check if any network is available
     */
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // On API 23 and later, the network counts as available if it has a Wi-Fi, cellular,
        // Ethernet or Bluetooth transport. If there is no active network or no capabilities, the
        // method returns false. Older versions only check whether the active NetworkInfo is
        // connected.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = connectivityManager.activeNetwork ?: return false
            val capabilities =
                connectivityManager.getNetworkCapabilities(network) ?: return false
            return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
        } else {
            val networkInfo = connectivityManager.activeNetworkInfo ?: return false
            return networkInfo.isConnected
        }
    }

    fun showToast(message: String) {
        CustomToast.makeText(this, message, 1).show()
    }

    fun showNoInternetToast() {
        CustomToast.makeText(
            this,
            "No Internet Connection, Turn On Your Data",
            2
        ).show()
    }

    fun showInterstitialAd() {
        // Both checks matter because a failed load nulls the ad without clearing
        // interstitialLoaded. Nothing here loads a new ad afterwards.
        if (interstitialLoaded && interstitialAd != null) {
            interstitialAd?.show(this)
        }
    }

    class BannerAdListener : AdListener() {
        override fun onAdLoaded() {
            Log.d("AdMob", "Ad loaded successfully")
        }

        /**
         * Only the error domain is logged, not the error code or message.
         */
        override fun onAdFailedToLoad(e: LoadAdError) {
            val error: String = e.domain
            Log.d("AdMob", "Ad failed to load:$error")
        }

        override fun onAdClicked() {
            Log.d("AdMob", "Ad clicked")
        }

        override fun onAdClosed() {
            Log.d("AdMob", "Ad closed")
        }

        override fun onAdOpened() {
            Log.d("AdMob", "Ad opened")
        }
    }

    fun hideKeyboard(view: android.view.View) {
        // The keyboard is hidden through the given view's window token, so the view has to be
        // attached to a window for this to take effect.
        val keyboard =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        keyboard?.hideSoftInputFromWindow(view.windowToken, 0)
    }


    fun showKeyboard(view: android.view.View) {
        // The keyboard is requested only if the view accepts focus. toggleSoftInput flips the
        // current state, so calling this while the keyboard is already showing hides it.
        if (view.requestFocus()) {
            val imm =
                view.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        }
    }
}
