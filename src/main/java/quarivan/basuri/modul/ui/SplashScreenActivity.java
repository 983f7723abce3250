/*
 * Shows the splash screen, stores ad ids and app details in the shared cache helper, then, if the
 * app name matches the expected one, moves on after a short delay. A result arriving for request
 * code 1212 with RESULT_OK opens HomeActivity unless the result carries an "exit" extra.
 */
package quarivan.basuri.modul.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import base.BaseActivity;

import app.bootstrap.AppBootstrap;

import quarivan.basuri.modul.R;

import setup.ActivityHelper;

import tasks.NavigateRunnable;

public final class SplashScreenActivity extends BaseActivity {

    
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityHelper.setup(this);

        var cacheHelper = AppBootstrap.cacheHelper;

        // admobId and the other ids are not declared in this class, so they come from
        // BaseActivity.
        cacheHelper.saveAdIds(this,
            admobId,
            bannerId,
            interstitialId,
            rewardInterstitialId, rewardId
        );

        // reqA is a fixed value, so its comparison in the check below is always true and only the
        // app name decides.
        var req = "basuri_modul"; var reqA = "quarivan.basuri.modul";
        var acv = false;
        String app = getString(R.string.app_name);
        cacheHelper.saveAppInfo(this, app, req,"#FFD700", acv);

        // Continue only when the app name and package are the expected ones
        if (getString(R.string.app_name).equals("Quarivan Klakson Basuri") && reqA.equals("quarivan.basuri.modul")) {
            // Posting to the main looper with a 200 ms delay runs NavigateRunnable on the UI
            // thread after onCreate returns.
            new Handler(
                Looper.getMainLooper())
                .postDelayed(new NavigateRunnable(this, 3), 200);
        } else {
            // A different app name closes the splash without navigating.
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        var isExit = false;

        if (requestCode == 1212) {
            if (resultCode == Activity.RESULT_OK) {
                 if (data != null) {
                    if (data.hasExtra("exit")) {
                        isExit = true;
                    }
                }

                if (!isExit) {
                    Intent intent = new Intent(this, HomeActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                }

                // Any RESULT_OK for 1212 finishes the splash, with or without the "exit" extra;
                // other result codes leave it open.
                finish();
            }
        }
    }
}
