/*
 * Runs the app-list download off the main thread. fetchApps fills the activity's appInfos, the
 * list is then copied into shuffledApps in random order, and message 0 is posted to uiHandler so
 * the grid is built on the main thread. Any exception posts message 99 instead. onPreExecute and
 * onPostExecute only call the superclass.
 */
package fotos.stranger.win.launcher.style.ltd;

import android.os.AsyncTask;

import fotos.stranger.win.launcher.style.ltd.apps.AppRegistry;

import java.util.ArrayList;
import java.util.Random;

class LoadAppsTask extends AsyncTask<Void, Void, Void> {
    final NotUseActivity activity;

    LoadAppsTask(NotUseActivity notUseActivity) {
        this.activity = notUseActivity;
    }

    @Override
    protected Void doInBackground(Void... params) {

        try {
            activity.fetchApps();

            if (activity.appInfos.size() > 0) {
                AppRegistry appObj;
                Random r = new Random();
                activity.shuffledApps = new ArrayList(activity.appInfos.size());
                activity.randomIndexes = new ArrayList(activity.appInfos.size());
                // pick every index exactly once, in random order
                for (int i = 0; i < activity.appInfos.size(); ) {

                    // Rejection sampling: a drawn index already in randomIndexes is discarded and
                    // i does not advance. With 3 apps, the draws 2, 2, 0, 1 give the order 2, 0,
                    // 1.
                    int rand = r.nextInt(activity.appInfos.size());
                    if (!activity.randomIndexes.contains(rand)) {
                        activity.randomIndexes.add(rand);
                        appObj = (AppRegistry) activity.appInfos.get(rand);
                        activity.shuffledApps.add(appObj);
                        i++;
                    }
                }
            }


            activity.uiHandler.sendMessage(activity.uiHandler.obtainMessage(0));
        }catch (Exception ex){
            activity.uiHandler.sendMessage(activity.uiHandler.obtainMessage(99));
        }


        return null;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(Void result) {

        super.onPostExecute(result);
    }
}
