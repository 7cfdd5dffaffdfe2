/*
 * Copies the seek bar's progress into the fragment's alpha field on every change, whether it comes
 * from the user or from code. Starting and stopping a touch do nothing.
 */
package fotos.stranger.win.launcher.style.ltd;

import android.widget.SeekBar;

class OpacitySeekBarListener implements SeekBar.OnSeekBarChangeListener {

    final LauncherPageFragment fragment;

    OpacitySeekBarListener(LauncherPageFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        fragment.alpha = progress;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
