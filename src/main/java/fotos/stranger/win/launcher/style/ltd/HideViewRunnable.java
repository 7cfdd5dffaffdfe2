/*
 * Task that takes the launch activity's mainLinearLayout out of layout with GONE and then clears
 * any animation still set on it.
 */
package fotos.stranger.win.launcher.style.ltd;

import android.view.View;

class HideViewRunnable implements Runnable {

    final Megh_LaunchActivity activity;

    HideViewRunnable(Megh_LaunchActivity activity) {

        this.activity = activity;

    }

    @Override
    public void run() {
        activity.mainLinearLayout.setVisibility(View.GONE);
        activity.mainLinearLayout.clearAnimation();
    }
}
