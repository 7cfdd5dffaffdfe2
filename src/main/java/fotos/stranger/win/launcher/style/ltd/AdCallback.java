package fotos.stranger.win.launcher.style.ltd;

import android.content.Intent;

import com.google.android.gms.ads.a_2;

class AdCallback extends a_2 {
    final NotUseActivity activity;

    AdCallback(NotUseActivity notUseActivity) {
        this.activity = notUseActivity;
    }

    @Override
    public void a(int i) {
    }

    @Override
    public void a() {
    }

    @Override
    public void c() {
        // Opens Megh_LaunchActivity with FLAG_ACTIVITY_CLEAR_TOP, as the button in NotUseActivity
        // does when no interstitial is shown.
        Intent callLaunchActivity = new Intent(this.activity, Megh_LaunchActivity.class);
        callLaunchActivity.addFlags(67108864);
        this.activity.startActivity(callLaunchActivity);
    }
}
