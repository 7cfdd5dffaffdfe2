/*
 * Shows a full-screen exit screen with banner ads, a yes button and a grid of other apps fetched
 * from a server. onCreate sets the layout, shows the StartApp splash, loads the ads, asks for four
 * permissions on API 23 and later, initialises the image loader and, when a network is up, starts
 * LoadAppsTask. That task calls fetchApps and posts to uiHandler, which calls showAppGrid with the
 * shuffled list. The yes button shows the interstitial if it is loaded and otherwise opens
 * Megh_LaunchActivity directly.
 */
package fotos.stranger.win.launcher.style.ltd;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.startapp.android.publish.ads.splash.SplashConfig;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import fotos.stranger.win.launcher.style.ltd.apps.AppRegistry;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotUseActivity extends Activity implements View.OnClickListener {

	ListView appList;
	/**
	 * Set to this in onCreate, and fetchApps reads the package name through it, so it must be set
	 * before LoadAppsTask starts.
	 */
	Context context;
	Button yesButton;
	/**
	 * Written and read by AppListAdapter.getView, so it holds only the views of the most recently
	 * bound cell.
	 */
	ViewHolder holder;
	DisplayImageOptions displayOptions;
	String packageName;
	GridView appGrid;
	String jsonResponse;
	ArrayList randomIndexes;
	String pendingText = "";
	int counter = 0;
	/**
	 * Ties the request made in checkPermissions to its branch in onRequestPermissionsResult.
	 */
	private static final int PERMISSION_REQUEST_CODE = 101;
	/**
	 * fetchApps posts to this address and does nothing when it is empty.
	 */
	String exitUrl = "https://apps.example/exit/list.php";
	protected ImageLoader imageLoader;
	private InterstitialAd interstitialAd;
	TextView messageView;
	/**
	 * Filled by fetchApps, which appends to it and never clears it, and read by LoadAppsTask for
	 * shuffling.
	 */
	ArrayList appInfos = new ArrayList();
	ArrayList shuffledApps = new ArrayList();
	/**
	 * Created while the activity is constructed, so it handles its messages on that thread's
	 * looper, the main thread.
	 */
	Handler uiHandler = new ActivityHandler(this);

	public NotUseActivity() {
		imageLoader = ImageLoader.getInstance();
	}
	private void showDialog(String message, DialogInterface.OnClickListener listener) {

		new AlertDialog.Builder(this)
				.setMessage(message)
				.setPositiveButton("OK", listener)
				.setNegativeButton("Cancel", listener)
				.create()
				.show();
	}
	/**
	 * Builds a new adapter over the given list with the exit item layout, plus an item click
	 * listener over the same list, replacing any earlier adapter.
	 */
	final void showAppGrid(ArrayList appList) {
		if (0 <= appList.size()) {
			appGrid = (GridView) findViewById(R.id.backActivityAppGrid);
			AppListAdapter appadapter = new AppListAdapter(this, this, R.layout.adview_listitem_exit, appList);
			appGrid.setAdapter(appadapter);
			appGrid.setOnItemClickListener(new AppItemClickListener(this,appList));
		}
	}
	/**
	 * Sends a form-encoded POST with one field, packagename, then parses the body as an object
	 * whose data array holds entries with AppName, PkgName and AppIcon. Each entry whose PkgName
	 * differs from this app's package becomes an AppRegistry appended to appInfos. A missing key
	 * throws JSONException, which ends parsing but keeps the entries already added. Exceptions
	 * other than JSONException and IOException propagate to the caller.
	 */
	final void fetchApps() {
		if(!exitUrl.equals("")){
			DefaultHttpClient httpclient = new DefaultHttpClient();
			// Relaxes the calling thread's StrictMode policy so that network and disk access are
			// not flagged.
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
			HttpPost httppost = new HttpPost(exitUrl);
			//post this app's package name
			try {
				ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(3);
				nameValuePairs.add(new BasicNameValuePair(
						"packagename",
						context.getPackageName()));
				httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
				// A failed request or read is swallowed here and leaves jsonResponse at its
				// previous value, and parsing below still runs on that value.
				try {
					HttpResponse response = httpclient.execute(httppost);
					jsonResponse = EntityUtils.toString(response.getEntity());
				}catch (Exception ex){
					ex.toString();
				}

				JSONObject object = new JSONObject(jsonResponse);
				JSONArray array = object.getJSONArray("data");
				for (int i = 0; i < array.length(); i++){
					JSONObject jobj = array.getJSONObject(i);
					String appName  = jobj.getString("AppName");
					String pkgname  = jobj.getString("PkgName");
					String pkgicon = jobj.getString("AppIcon");
					packageName = getApplicationContext().getPackageName().trim();
					// Example: if the data array holds 5 entries and one of them is this app's own
					// package, that entry is skipped and 4 AppRegistry objects are added.
					if (!pkgname.equals(packageName)) {
						AppRegistry appInfo = new AppRegistry();
						appInfo.setLabel(appName);
						// The fields are filled crosswise: PkgName goes into the category, and
						// AppIcon goes into the package-name field that the adapter loads as an
						// image.
						appInfo.setCategory(pkgname);
						appInfo.setPackageName(pkgicon);
						appInfos.add(appInfo);
						// Called after every addition with the whole list, so the last call sees
						// every accepted entry.
						AppRegistry.setRecentApps(appInfos);
					}
				}

			} catch (JSONException e) {
				e.toString();
			} catch (IOException e) {
				e.toString();
			}
		}
	}

	/**
	 * Must run after setContentView, because both banners are looked up by id. The interstitial is
	 * loaded now so that onClick can show it once isLoaded is true.
	 */
	private void initAds() {
		AdView adView = (AdView) findViewById(R.id.banner_ad1);
		adView.loadAd(new AdRequest.Builder().build());

		AdView adView1 = (AdView) findViewById(R.id.banner_ad);
		adView1.loadAd(new AdRequest.Builder().build());

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.add_intra));
		interstitialAd.setAdListener(new AdCallback(this));
		interstitialAd.loadAd(new AdRequest.Builder().build());
	}
	private void setupButtons() {
		yesButton = (Button) findViewById(R.id.btn_yes);
		yesButton.setOnClickListener(this);
	}

	/**
	 * Collects whichever of the four permissions are not yet granted and requests them all in one
	 * call. It returns false when a request was made and true when all four are already granted.
	 * For example, with only CAMERA missing, the request array holds just CAMERA.
	 * Activity.requestPermissions exists only from API 23.
	 */
	final boolean checkPermissions() {
		List<String> listPermissionsNeeded = new ArrayList<>();
		int phoneStatePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
		int cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
		int storageWritePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		int storageReadPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
		if (phoneStatePermission != PackageManager.PERMISSION_GRANTED) {
			listPermissionsNeeded.add(Manifest.permission.READ_PHONE_STATE);
		}
		if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
			listPermissionsNeeded.add(Manifest.permission.CAMERA);
		}
		if (storageWritePermission != PackageManager.PERMISSION_GRANTED) {
			listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		}
		if (storageReadPermission != PackageManager.PERMISSION_GRANTED) {
			listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
		}
		if (!listPermissionsNeeded.isEmpty()) {
			requestPermissions(listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), PERMISSION_REQUEST_CODE);
			return false;
		}
		return true;
	}

	public boolean isNetworkAvailable() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// Returns true only when an active network exists and reports connected-or-connecting,
		// available and connected. getActiveNetworkInfo is queried again for the last two checks.
		if ((info != null) && (info.isConnectedOrConnecting()) && (cm.getActiveNetworkInfo().isAvailable()) && (cm.getActiveNetworkInfo().isConnected())) {
			return true;
		}
		return false;
	}
	@Override
	public void onBackPressed() {
		finish();

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_yes:
				// When no interstitial is shown, the launch happens here. AdCallback.onAdClosed also starts
				// the same activity.
				if (this.interstitialAd.isLoaded()) {
					this.interstitialAd.show();
				} else {
					Intent callLaunchActivity = new Intent(this, Megh_LaunchActivity.class);
					// FLAG_ACTIVITY_CLEAR_TOP: an existing instance is brought
					// forward and the activities above it are finished.
					callLaunchActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(callLaunchActivity);
				}
				break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, since window features cannot be requested after the
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.adview_layout_first);

		// Starts the StartApp SDK with the application id from resources and shows its splash,
		// passing it the saved state.
		StartAppSDK.init(this, getString(R.string.ApplicationID), false);
		StartAppAd.showSplash(this, savedInstanceState,
				new SplashConfig()
						.setTheme(SplashConfig.Theme.BLAZE)
		);
		initAds();
		context = this;
		setupButtons();
		if(Build.VERSION.SDK_INT >= 23){
			checkPermissions();
		}
		// The image loader must be initialised before any grid cell calls displayImage.
		imageLoader.init(ImageLoaderConfiguration.createDefault(this));

		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.icon128)
				.showImageForEmptyUri(R.drawable.icon128)
				.showImageOnFail(R.drawable.icon128)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();
		// Without a network the task is never started, so the grid stays empty.
		if (isNetworkAvailable()) {
			new LoadAppsTask(this).execute();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
										   String permissions[], int[] grantResults) {
		switch (requestCode) {
			case PERMISSION_REQUEST_CODE: {

				// Initialize the map with all requested permissions
				Map<String, Integer> perms = new HashMap<>();
				// Every permission defaults to granted, so any permission left out of this request
				// because it was granted earlier passes the check below.
				perms.put(android.Manifest.permission.READ_PHONE_STATE, PackageManager.PERMISSION_GRANTED);
				perms.put(android.Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);
				perms.put(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
				perms.put(android.Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);

				// Fill with actual results from user
				if (grantResults.length > 0) {
					// An empty grantResults means the request was interrupted, and nothing is
					// done. For example, if CAMERA alone was requested and denied, the map ends
					// with CAMERA denied and the other three granted, so the check below fails.
					for (int i = 0; i < permissions.length; i++)
						perms.put(permissions[i], grantResults[i]);

					// Check for all requested permissions
					if (perms.get(android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
							|| perms.get(android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
							|| perms.get(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
							|| perms.get(android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
						// shouldShowRequestPermissionRationale returns false once the user has
						// chosen not to be asked again, and in that case only a toast pointing to
						// settings is shown.
						if (shouldShowRequestPermissionRationale(android.Manifest.permission.READ_PHONE_STATE) || shouldShowRequestPermissionRationale(android.Manifest.permission.CAMERA) || shouldShowRequestPermissionRationale(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) || shouldShowRequestPermissionRationale(android.Manifest.permission.READ_EXTERNAL_STORAGE)) {
							// OK in this dialog runs checkPermissions again through
							// ExitDialogListener, and Cancel finishes the activity.
							showDialog("Permission required for this app", new ExitDialogListener(this));

						}

						else{
							Toast.makeText(this, "Go to settings and enable permissions", Toast.LENGTH_LONG).show();

						}
					}
				}
			}
			break;
		}
	}
}
