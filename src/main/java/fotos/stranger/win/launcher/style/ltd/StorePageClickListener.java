/*
 * Opens the store listing for appInfo's package when the fragment reports a network. It tries a
 * market: URI first, and the https store page if no activity handles that. Without a network it
 * shows a toast instead, and the dialog is dismissed in every case.
 */
package fotos.stranger.win.launcher.style.ltd;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import fotos.stranger.win.launcher.style.ltd.apps.AppItem;

class StorePageClickListener implements View.OnClickListener {

    final LauncherPageFragment fragment;
    private final Dialog dialog;
    private final AppItem appInfo;

    StorePageClickListener(LauncherPageFragment fragment, AppItem appInfo, Dialog dialog) {
        this.fragment = fragment;
        this.appInfo = appInfo;
        this.dialog=dialog;

    }

    @Override
    public void onClick(View v) {

        if (fragment.isNetworkAvailable()) {
            try {
                fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appInfo.packageName)));
            } catch (ActivityNotFoundException anfe) {
                try {
                    fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appInfo.packageName)));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

        } else {
            Toast.makeText(fragment.getActivity(), "Internet is not available", Toast.LENGTH_SHORT).show();
        }

        dialog.dismiss();
    }
}
