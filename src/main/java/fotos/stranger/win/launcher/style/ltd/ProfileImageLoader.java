/*
 * onPreExecute shows a long toast on the UI thread. doInBackground fetches the image from the URL
 * in activity.plusModel through loadBitmap, and onPostExecute passes the bitmap to showBitmap.
 * showBitmap crops it with makeCircle and sets it on activity.imageView. A null bitmap, from an
 * empty argument list or a failed fetch, leaves imageView unchanged.
 */
package fotos.stranger.win.launcher.style.ltd;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Downloads the profile image on a background thread and shows it as a circle in imageView.
 */
class ProfileImageLoader extends AsyncTask<String, String , Bitmap> {

    final Megh_LaunchActivity activity;

    ProfileImageLoader( Megh_LaunchActivity activity) {
        this.activity=activity;

    }

    /**
     * Runs on the worker thread. Try-with-resources closes the stream even when decoding throws,
     * and decodeStream returns null for data it cannot decode, which showBitmap treats like a
     * failed fetch.
     */
    protected Bitmap loadBitmap(String... params) {
        Bitmap bitmap = null;
        // The arguments only gate the fetch, and the URL comes from plusModel. Any failure is
        // logged and leaves bitmap null.
        if (params.length > 0) {
            try {
                URL url = new URL(activity.plusModel.getImageUrl());
                URLConnection connection = url.openConnection();
                try (InputStream input = connection.getInputStream()) {
                    bitmap = BitmapFactory.decodeStream(input);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    /**
     * Runs on the UI thread through onPostExecute. An exception from makeCircle or setImageBitmap
     * is printed, and the image stays as it was.
     */
    protected void showBitmap(Bitmap result) {
        super.onPostExecute(result);
        if (result != null) {
            try {
                Bitmap circleBitmap = Megh_LaunchActivity.makeCircle(result);
                activity.imageView.setImageBitmap(circleBitmap);

            } catch (Exception e ) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected Bitmap doInBackground(String... param) {
        return loadBitmap(param);
    }

    @Override
    protected void onPostExecute(Bitmap result) {

        showBitmap(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        Toast.makeText(activity.getApplicationContext(), "Profile Opening, Please wait.....", Toast.LENGTH_LONG).show();
    }
}
