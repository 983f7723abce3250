package app.ads2;

import android.util.Log;

public final class InterstitialLoadedCallback extends m5.b_2 {

   public final InterstitialAdManager owner;

   public InterstitialLoadedCallback(InterstitialAdManager owner) {
      super();
      this.owner = owner;
   }

   @Override
   public final void W(c5.i_2 error) {
      Log.d("yameterex", (String)error.c);
      this.owner.fullscreenAd = null;
   }

   @Override
   public final void Z(Object result) {
      // An unchecked cast: a result of any other type throws before fullscreenAd is stored.
      u5.a_2 ad = (u5.a_2)result;
      this.owner.fullscreenAd = ad;
      StringBuilder builder = new StringBuilder();
      String responseText = ad.b().b();
      builder.append(responseText);
      builder.append("--");
      Log.d("yameteres", builder.toString());
      // adLoaded is only set true here; the error path clears fullscreenAd but never this flag.
      this.owner.adLoaded = true;
      ad = this.owner.fullscreenAd;
      if(ad != null) {
         ad.d(new InterstitialContentCallback(this.owner));
      }

   }
}
