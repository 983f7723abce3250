package app.ads

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import android.view.inputmethod.InputMethodManager

import c.c_2

import c5.e_2
import c5.i_2

import com.google.android.gms.ads.AdView

import e.g_2

import j5.p2_2
import j5.q2_2
import j5.r2_2
import j5.r_2
import j5.s2_2

import java.util.Objects

import m5.b_2

import app.signals.cj
import app.signals.d10
import app.signals.fs
import app.signals.mk
import app.signals.v00

import org.json.JSONObject

import ya.h_2

import app.utils.AppPreferences
import app.utils.CustomToast

import app.notes.Note

open class MainActivity : g_2() {
    var adsEnabled = false


    var interstitialAd: m5.a_2? = null


    var interstitialLoaded = false

    var consentHelper: AppPreferences? = null

    var consentForm: u5.a_2? = null

    init {
        val contract = c_2()
        // The incrementing counter gives each registration key a unique suffix.
        z_2.d("activity_rq#" + y.getAndIncrement(), this, contract) {
        }
    }


    fun toValueString(note: Note): String {
        // The JSONObject call only checks that the text parses; any failure returns the raw
        // note.b.
        return try {
            val b = note.b.toString()
            JSONObject(b)
            h_2().b(note.b, Note::class.java).b.toString()
        } catch (e: Exception) {
            note.b
        }
    }

    fun loadBannerAd(bannerAd: AdView) {
        val adRequest = e_2(e_2.a_2())
        bannerAd.setAdListener(BannerAdListener())
        bannerAd.a(adRequest)
    }


    fun loadInterstitialAd() {
        val adRequest = e_2(e_2.a_2())

        val appPrefs = consentHelper
        val adsEnabled = appPrefs?.getAdUnitId().toString()
        m5.a_2.b(
            this, adsEnabled
            , adRequest, object : b_2() {
                override fun Z(adObtained: m5.a_2?) {
                    // Both fields are set on success; showInterstitialAd checks both before
                    // showing.
                    interstitialAd = adObtained
                    interstitialLoaded = true
                }

                override fun W(loadAdError: i_2) {
                    // Only the ad is cleared; interstitialLoaded keeps its earlier value.
                    interstitialAd = null
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        q8.f_2.f(this)

        var adStateListener: AdStateListener = AdStateListener

        var settingManager = s2_2.c()

        // Initialization itself runs after the first lock has been released
        var startInitialization = false
        // Under the lock: join an initialization already running, call b() if it finished, or
        // claim the start.
        synchronized(settingManager.a) {
            if (settingManager.c) {
                settingManager.b.add(adStateListener)
            } else if (settingManager.d) {
                settingManager.b()
            } else {
                settingManager.c = true
                settingManager.b.add(adStateListener)
                // The actual work happens outside this lock, so callers that join do not wait on
                // it.
                startInitialization = true
            }
        }

        if (startInitialization) {
            synchronized(settingManager.e) {
                try {
                    settingManager.a(this)
                    settingManager.f.N2(r2_2(settingManager))
                    settingManager.f.W2(fs())
                    Objects.requireNonNull(settingManager.g)
                    Objects.requireNonNull(settingManager.g)
                } catch (e: RemoteException) {
                    d10.h("MobileAdsSettingManager initialization failed", e)
                }

                // This call precedes reading the cj.J8 flag in the checks below.
                cj.a(this)
                // Runs on v00.a or v00.b when the matching mk flag and J8 are set; otherwise on
                // this thread.
                if ((mk.a.e() as Boolean) && (r_2.d.c.a(cj.J8) as Boolean)) {
                    d10.b("Initializing on bg thread")
                    v00.a.execute(p2_2(settingManager, this))
                } else if ((mk.b.e() as Boolean) && (r_2.d.c.a(cj.J8) as Boolean)) {
                    v00.b.execute(q2_2(settingManager, this))
                } else {
                    d10.b("Initializing on calling thread")
                    settingManager.e(this)
                }
            }
        }

        // Until this line consentHelper is null.
        consentHelper = AppPreferences(this)
    }


    /**
     * Helper function to check if any network is available
     */
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // From API 23, only Wi-Fi, cellular, Ethernet or Bluetooth transports count as available.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = connectivityManager.activeNetwork ?: return false
            val capabilities =
                connectivityManager.getNetworkCapabilities(network) ?: return false
            return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
        } else {
            // Older APIs fall back to the deprecated active NetworkInfo connection state.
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
        if (interstitialLoaded && interstitialAd != null) {
            interstitialAd?.e(this)
        }
    }

    class BannerAdListener : c5.c_2() {
        override fun d() {
            Log.d("AdMob", "Ad loaded successfully")
        }

        override fun b(e: i_2) {
            val error: String = e.c as String
            Log.d("AdMob", "Ad failed to load:$error")
        }

        override fun M() {
            Log.d("AdMob", "Ad clicked")
        }

        override fun a() {
            Log.d("AdMob", "Ad closed")
        }

        override fun e() {
            Log.d("AdMob", "Ad opened")
        }
    }

    fun hideKeyboard(view: android.view.View) {
        val keyboard =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        keyboard?.hideSoftInputFromWindow(view.windowToken, 0)
    }


    fun showKeyboard(view: android.view.View) {
        // The keyboard is forced open only if the view actually took focus.
        if (view.requestFocus()) {
            val imm =
                view.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        }
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }
}
