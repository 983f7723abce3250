package app.ads2;

public final class RewardedLoadCallback extends m5.b_2 {

   public final RewardedAdManager owner;

   public RewardedLoadCallback(RewardedAdManager owner) {
      super();
      this.owner = owner;
   }

   @Override
   public final void W(c5.i_2 error) {
      // Clears only the ad and leaves adReady untouched, so an earlier true outlasts a failed
      // load.
      this.owner.loadedAd = null;
   }

   @Override
   public final void Z(Object result) {
      m5.a_2 ad = (m5.a_2)result;
      this.owner.loadedAd = ad;
      this.owner.adReady = true;
   }
}
