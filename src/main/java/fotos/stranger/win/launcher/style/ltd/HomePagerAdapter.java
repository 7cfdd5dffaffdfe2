/*
 * Serves three LauncherPageFragment pages. Each is built lazily with
 * LauncherPageFragment.newInstance(position) and kept in its own field, so repeated getItem calls
 * for a position return the same object.
 */
package fotos.stranger.win.launcher.style.ltd;

import android.app.Fragment;
import android.app.FragmentManager;

public class HomePagerAdapter extends android.support.v13.app.FragmentPagerAdapter {

    /**
     * Each page field stays null until getItem first asks for its position.
     */
    LauncherPageFragment firstFragment;
    LauncherPageFragment secondFragment;
    LauncherPageFragment thirdFragment;
    public LauncherPageFragment lastFragment;


    final Megh_LaunchActivity activity;

    public HomePagerAdapter(Megh_LaunchActivity activity, FragmentManager fm) {
        super(fm);
        this.activity=activity;

    }

    @Override
    public int getCount() {
        // Always 3, matching the three cases handled in getItem(int).
        return 3;
    }


    @Override
    public Fragment getItem(int position) {
        LauncherPageFragment fragment=null;
        switch (position) {
            case 0:
                if (this.firstFragment == null) {
                    this.firstFragment = LauncherPageFragment.newInstance(position);
                }
                fragment = this.firstFragment;

                break;
            case 1:
                if (secondFragment== null) {
                    secondFragment= LauncherPageFragment.newInstance(position);
                }
                fragment = secondFragment;

                break;
            case 2:
                if (thirdFragment == null) {
                    thirdFragment = LauncherPageFragment.newInstance(position);
                }
                fragment = thirdFragment;

                break;
        }
        return fragment;
    }

}
