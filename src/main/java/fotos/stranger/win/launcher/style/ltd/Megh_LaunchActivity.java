/*
 * Runs a home-screen activity that lists the device's launcher apps, filters them by a typed
 * prefix and opens them from a list. It also changes its own background from a picker dialog and
 * shows interstitial ads at set points. onCreate fixes the order of setup: views are bound, then
 * installed apps are loaded into appList and the two lookup maps, then saved tile colours are read
 * against appsByPackage, and only then are the pager, receiver, search list and item clicks set
 * up. The app list, the maps and savedApps are static, so they outlive one instance and other
 * classes can reach them. Clicks on the taskbar, the picker buttons and the empty area all arrive
 * at the single onClick switch.
 */
package fotos.stranger.win.launcher.style.ltd;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.InputType;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import fotos.stranger.win.launcher.style.ltd.apps.AppItem;
import fotos.stranger.win.launcher.style.ltd.apps.AppListBuilder;
import fotos.stranger.win.launcher.style.ltd.apps.FeatureFlags;

public class Megh_LaunchActivity extends FragmentActivity implements View.OnClickListener {

	public static final String PREFS_NAME = "MyPrefs";

	private ViewPager pager;

	private HomePagerAdapter pagerAdapter;

	private LinearLayout emptyLayout;

	private LinearLayout rootLayout;

	private ListView appsListView;
	
	private InterstitialAd interstitialAd;
	
	/**
	 * One AppItem per launcher activity, in the order the package manager returns them; null until
	 * the first loadInstalledApps.
	 */
	public static ArrayList appList;
	
	private String contactsPackage;
	
	/**
	 * Maps a package name string to its AppItem. When one package has several launcher activities,
	 * the last one loaded wins, and a reload overwrites entries but never removes them.
	 */
	public static  HashMap appsByPackage = new HashMap();

	public static String browserPackage;
	
	private static final String ACTIVITY_TAG = "Main Activity";
	
	public Context appContext;

	/**
	 * Keyed by label text and case-sensitive, so onClick's lookup of "Phone" misses a label
	 * written "phone"; duplicate labels keep the last item.
	 */
	public static HashMap appsByLabel =  new HashMap();
	
	public static String installReceiverAction = "com.wp.app.install.receiver";
	
	public static String uninstallReceiverAction = "com.wp.app.uninstall.receiver";
	
	/**
	 * Number of countAdClick calls needed before an interstitial is offered: calls one and two do
	 * nothing, and the third shows the ad if it is loaded. If it is not, each later call tries
	 * again.
	 */
	private static final int MAX_AD_CLICKS = 3;
	
	/**
	 * Created with the activity, so it is never null; it is registered in onCreate and
	 * unregistered in onDestroy.
	 */
	BroadcastReceiver packageReceiver = new AppChangeReceiver(this);
	
	
	
	
	/**
	 * Keyed by the keys of the stored "AppsList" JSON object and filled by loadSavedColors. Being
	 * static, entries from an earlier load stay until a load with the same key overwrites them.
	 */
	public static HashMap savedApps = new HashMap();
	
	
	/**
	 * Crops a bitmap to a circle on a transparent square as wide as the source. The black circle
	 * is drawn first, and SRC_IN then keeps source pixels only where that circle is, so the
	 * corners stay transparent from the drawARGB clear. A source that is not square is stretched:
	 * 100 wide by 150 high gives a 100 by 100 output, with the circle centred at 50,50, radius 50,
	 * and 150 rows squeezed into 100. Integer halving means a width of 101 still gives centre and
	 * radius 50.
	 */
	public static Bitmap makeCircle(Bitmap bitmap)
	{
		
		
		int size = bitmap.getWidth();


		Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);


		final Paint paint = new Paint();
		final Rect srcRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		final Rect dstRect = new Rect(0, 0, size, size);

		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(Color.BLACK);
		canvas.drawCircle(size / 2, size / 2, size / 2, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, srcRect, dstRect, paint);
		
		 paint.setStyle(Paint.Style.STROKE);
		 paint.setStrokeWidth(4.0f);
		 paint.setARGB(0, 0,0,0);
		return output;
	}
	
	
	
	int defaultOffset;
	
	int defaultSize;
	
	Drawable defaultIcon;
	
	String defaultLabel;
	
	
	
	/**
	 * Turns a system package event into one of the app's own broadcasts: the added and install
	 * actions send installReceiverAction, and any other action sends uninstallReceiverAction. The
	 * intent's action must not be null, since equals is called on it.
	 */
	public static void broadcastPackageChange(Context context, Intent intent){
		
		if(intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED) 
				|| intent.getAction().equals(Intent.ACTION_PACKAGE_INSTALL)){
			
			context.sendBroadcast(new Intent(installReceiverAction));
			
		}else{
			context.sendBroadcast(new Intent(uninstallReceiverAction));
		}

	}

	
	
	
	/**
	 * Keeps the items whose lowercased label starts with key, in appList order. key is expected in
	 * lower case, as searchAgain passes it, and an empty key matches every item. For key "ca",
	 * "Camera" stays but "My Camera" does not.
	 */
	void filterApps(String key){
		filteredApps = new ArrayList();
		
		List endApps = new ArrayList();
		
		for(int i = 0; i < appList.size(); i++){
			if(((AppItem)appList.get(i)).label.toString().toLowerCase().startsWith(key)){
				endApps.add(appList.get(i));			
			}
		}
		
	
		filteredApps = endApps;
		
		adapter.notifyDataSetChanged();
		
	}
	
	public AppListBuilder helper;
	
	
	
	
	/**
	 * Counts clicks since the last ad shown by countAdClick; the ads shown directly in the
	 * contacts, phone and colorpicker cases of onClick don't reset it.
	 */
	public int adClickCount = 0;
		
	/**
	 * Requests a new interstitial with a default request; onCreate calls it only after setting the
	 * ad unit id, under FeatureFlags.enabled.
	 */
	final void loadAd(){
		
		interstitialAd.loadAd(new AdRequest.Builder()
		        .build());
	}
	
	
	
	/**
	 * Must run before toggleTaskbar or hideTaskbar, which read the mainLinearLayout found here.
	 */
	private void bindViews(){
		
		findViewById(R.id.taskbar_1).setOnClickListener(this);
		
		findViewById(R.id.taskbar_2).setOnClickListener(this);
		
		findViewById(R.id.taskbar_3).setOnClickListener(this);
		
		findViewById(R.id.taskbar_4).setOnClickListener(this);
	
		Button searchButton = (Button)findViewById(R.id.taskbar_5);
		
		mainLinearLayout = (LinearLayout)findViewById(R.id.mainLinear_layout);
		
		imageView = (ImageView)findViewById(R.id.profile_image);
		
		emptyLayout =  (LinearLayout)findViewById(R.id.empty_linear_layout);
		
		emptyLayout.setOnClickListener(this);
		
		searchButton.setOnClickListener(this);
		
		findViewById(R.id.colorpicker).setOnClickListener(this);
		
		
	}
	
	
	
	/**
	 * Reload must come first, because searchAgain filters whatever appList holds at that moment.
	 */
	final void refreshApps(){
		
		loadInstalledApps();
		
		searchAgain();
		
	}
	
	
	
	// filterApps may have given the adapter a list of its own, so a reloaded appList reaches the
	// menu only through the search, run again with the field's text.
	final void searchAgain(){
		
		// The text is lowercased because filterApps compares against lowercased labels, so typing
		// "Ca" becomes "ca" and still matches "Camera".
		filterApps(searchField.getText().toString().toLowerCase());
		
	}
	
	
	
	
	
	/**
	 * Queries every activity that answers MAIN with the LAUNCHER category and turns each one into
	 * an AppItem, which goes into appList and both maps.
	 */
	final void loadInstalledApps(){
		
		
		final PackageManager pm = getPackageManager();
		
		// The existing list is cleared in place rather than replaced, because setupSearch gives
		// this same list object to the adapter. Once filterApps has given the adapter a list of
		// its own, refreshApps runs the search again (searchAgain).
		if(appList!= null){
			
			appList.clear();
			
		}else appList = new ArrayList();

		Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
		mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		List<ResolveInfo> list = pm.queryIntentActivities(mainIntent, 0);
		
		
		for(ResolveInfo info : list){
			
			// Built from the default fields first; label, displayName (the package name) and icon
			// are then overwritten from the resolve info.
			AppItem mApp = new AppItem(defaultIcon,
					defaultOffset, defaultSize, defaultLabel);
		
			mApp.label = info.loadLabel(pm);
			
			mApp.displayName = info.activityInfo.packageName;
			
			mApp.icon = info.activityInfo.loadIcon(pm);
			
			appList.add(mApp);
			
			appsByLabel.put(""+mApp.label, mApp);
			
			appsByPackage.put(""+mApp.displayName, mApp);
			
			// Matching is by whole label, ignoring case, so "My Contacts" does not match; each
			// later match replaces the package chosen earlier.
			if(mApp.label.toString().equalsIgnoreCase("Contacts")){
				
				contactsPackage = (String) mApp.displayName;
				
			}else if(mApp.label.toString().equalsIgnoreCase("Browser")
						|| mApp.label.toString().equalsIgnoreCase("Internet")){
				
				browserPackage = (String) mApp.displayName;
				
			}
			
		}
		
	}
	
	
	
	
	
	LinearLayout mainLinearLayout;
	
	ImageView imageView;
	
	com.google.android.gms.plus.a.b.h plusModel;
	
	
	
	/**
	 * Shows the taskbar with the translate_out animation when it is invisible or gone, and
	 * otherwise hides it through hideTaskbar.
	 */
	private void toggleTaskbar(){
		
		if(mainLinearLayout.getVisibility() != View.VISIBLE){
			
			mainLinearLayout.setVisibility(View.VISIBLE);
			
			Animation slideInAnimation = AnimationUtils.loadAnimation(
					getApplicationContext(),
					R.anim.translate_out);
			
			mainLinearLayout.startAnimation(slideInAnimation);
			
		}else{
			
			hideTaskbar();
			
		}
		
	}
	
	
	/**
	 * Does nothing when the taskbar is not visible. Otherwise it starts translate_in and leaves
	 * the view visible, handing the step after the animation to HideViewRunnable 400 ms later. A
	 * second call inside that delay still finds the view visible, so it starts the animation and
	 * posts the runnable again.
	 */
	final void hideTaskbar(){
		
		if(mainLinearLayout.getVisibility() == View.VISIBLE){
			
			Animation slideInAnimation = AnimationUtils.loadAnimation(
					getApplicationContext(),
					R.anim.translate_in);
			
			mainLinearLayout.startAnimation(slideInAnimation);
			
		
		mainLinearLayout.postDelayed(new HideViewRunnable(this), 400);
		}
		
	}
	
	
	
	/**
	 * Sets TYPE_NULL so the field stops bringing up the soft keyboard, then closes any keyboard
	 * open on the field's window. The field keeps TYPE_NULL until something sets another input
	 * type.
	 */
	protected void hideKeyboard(EditText _view) {

		_view.setInputType(InputType.TYPE_NULL);
		
		final InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(
				Context.INPUT_METHOD_SERVICE);

		imm.hideSoftInputFromWindow(_view.getWindowToken(), 0);

	}
	
	
	
	
	public void countAdClick(){
		
		adClickCount++;
				
		// Fires from the third counted click on, once an ad has loaded, and the counter goes back
		// to zero only when this branch runs.
		if(adClickCount >= MAX_AD_CLICKS && interstitialAd.isLoaded()){
			
			interstitialAd.show();
			adClickCount = 0;
		}
		
	}
	
	
	
	
	/**
	 * Reads the JSON string stored under "AppsList" in the private MyPrefs file. With nothing
	 * stored, the default "" makes the JSONObject constructor throw, and the catch only prints it,
	 * leaving savedApps as it was. Must run after loadInstalledApps, because each package is
	 * looked up in appsByPackage.
	 */
	public void loadSavedColors() {

		try {

			SharedPreferences settings = getSharedPreferences(
					PREFS_NAME, MODE_PRIVATE);

			JSONObject obj = new JSONObject(settings.getString("AppsList", ""));

			JSONObject newObj;

			String key;

			Iterator<String> iterator = obj.keys();

			while (iterator.hasNext()) {

				newObj = new JSONObject();

				key = iterator.next();

				// Each stored value must be an object with a "name" holding a package name and an
				// int "bgColor". A package that is no longer installed is skipped. Each tile gets
				// an AppItem of its own, so two tiles holding the same app keep their own colour.
				String packageName = ((JSONObject) obj.get(key)).getString("name");

				AppItem app = (AppItem) appsByPackage.get(packageName);
				if (app == null)
					continue;
				AppItem saved = new AppItem(app.icon, ((JSONObject) obj
						.get(key)).getInt("bgColor"), app.viewId, app.packageName);
				saved.label = app.label;
				saved.displayName = app.displayName;
				
				savedApps.put(key, saved);
			}
		} catch (Exception e) {
			// Any failure, such as a value with no int "bgColor", ends the whole loop here, and
			// entries put in before it stay in savedApps.
			e.printStackTrace();
		}

	}
	
	
	
	
	/**
	 * Listens for the app's own two actions, the ones broadcastPackageChange sends, rather than
	 * for the system package actions.
	 */
	public void registerPackageReceiver(){
		
		IntentFilter intentFilter = new IntentFilter();
			
		intentFilter.addAction(installReceiverAction);
		intentFilter.addAction(uninstallReceiverAction);
		
		registerReceiver(packageReceiver, intentFilter);
}
	
	
	
	
	/**
	 * True only when an active network exists and reports itself connected; with no active network
	 * the result is false.
	 */
	public boolean isNetworkAvailable(){
		
		Context context = getApplicationContext();
		
	    ConnectivityManager connectivityManager 
	          = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
	    return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}
	
	
	
	
	
	/**
	 * super is not called, so Back does not finish this activity; it hides the taskbar and opens
	 * NotUseActivity instead.
	 */
	@Override
	public void onBackPressed() {
		hideTaskbar();
		startActivity(new Intent(this, NotUseActivity.class));
	}

	
	
	
	/**
	 * One switch for every view that registered this activity. Only the empty area and the dialog
	 * buttons go through countAdClick, while the contacts, phone and colorpicker cases show a
	 * loaded interstitial directly.
	 */
	@Override
	public void onClick(View v) {
		
		switch(v.getId()){
		
		case R.id.empty_linear_layout:
			
			toggleTaskbar();
			
			countAdClick();
			
			break;
		
			
			
		case R.id.taskbar_1 :
			
			toggleTaskbar();
			
			break;
		
			
		case R.id.taskbar_2:
			
			
			try {
				
				// contactsPackage is set by loadInstalledApps only when an app is labelled
				// Contacts. Any exception while launching lands in the catch, which opens the
				// contacts list by its content URI.
				if(contactsPackage != null){
					
					PackageManager manager = getApplicationContext().getPackageManager();
					Intent launchIntent = manager.getLaunchIntentForPackage(contactsPackage);
					startActivity(launchIntent);
					
				}else{
					
					Intent contactsIntent = new Intent(Intent.ACTION_VIEW,
							ContactsContract.Contacts.CONTENT_URI);
					
					startActivity(contactsIntent);
					
				}
				
			} catch (Exception e) {
				
				Intent contactsIntent = new Intent(Intent.ACTION_VIEW,
						ContactsContract.Contacts.CONTENT_URI);
				
				startActivity(contactsIntent);
				
			}
			
			hideTaskbar();
			
			if(interstitialAd.isLoaded()){
				interstitialAd.show();
			}
			break;
			
		case R.id.taskbar_3:
			
			pager.setCurrentItem(0);
			
			hideTaskbar();
			
			break;
			
		case R.id.taskbar_4:
			
			try{
				
				PackageManager manager = getApplicationContext().getPackageManager();
				// The lookup uses the exact label "Phone". When no app has that label, get returns
				// null and reading displayName throws, so the catch opens the call log instead.
				Intent launchIntent = manager.getLaunchIntentForPackage(""+((AppItem) appsByLabel.get("Phone")).displayName);
				startActivity(launchIntent);
				
			}catch(Exception e){
				
				Intent callLogIntent = new Intent(Intent.ACTION_VIEW, CallLog.Calls.CONTENT_URI);
				startActivity(callLogIntent);
				
			}

			hideTaskbar();
			
			if(interstitialAd.isLoaded()){
				interstitialAd.show();
			}
			break;
			
		case R.id.taskbar_5:
			try {
				
				// Any exception, such as no activity handling web search, is only printed, and the
				// taskbar is still hidden afterwards.
				Intent i =new Intent(Intent.ACTION_WEB_SEARCH);
				i.putExtra("word", "seaarch");
				startActivity(i);
				
			} catch (Exception e) {
				
				e.printStackTrace();
				
			}
			
			hideTaskbar();
			
			break;
			
		case R.id.colorpicker : 
			
			hideTaskbar();
			
			// The popup drops down below the colorpicker view that was clicked.
			settingShowPopup(v);
			
			 if(interstitialAd.isLoaded()){
				 interstitialAd.show();
			 }
			break;
			
			
		// Reached only from the colour dialog, so colorDialog has already been set by
		// showColorPicker; 0 is fully transparent ARGB.
		case R.id.transparentColor:
			rootLayout.setBackgroundColor(0);
			
			colorDialog.dismiss();
		
			countAdClick();
			
			break;
			
		 // btnN uses colorValues[N-1], so btn1 takes index 0 and btn20 takes index 19.
		 case R.id.btn1: 
			 
			 rootLayout.setBackgroundColor(Color.parseColor(colorValues[0]));
			 
			 colorDialog.dismiss();
			 
			 countAdClick();
			 
		 break;
		 
		 
		 case R.id.btn2: 
			 
			 rootLayout.setBackgroundColor(Color.parseColor(colorValues[1]));
			 
			 colorDialog.dismiss();
			 
			 countAdClick();
			 
		 break;
		 
		 
		 case R.id.btn3: 
			 
			 rootLayout.setBackgroundColor(Color.parseColor(colorValues[2]));
			 
			 colorDialog.dismiss();
			 
			countAdClick();
			 
		 break;
		 
		 
		 case R.id.btn4: 
			 
			 rootLayout.setBackgroundColor(Color.parseColor(colorValues[3]));
			 
			 colorDialog.dismiss();
			 
			 countAdClick();
			 
		 break;
		 
		 
		 case R.id.btn5: 
			 
			 rootLayout.setBackgroundColor(Color.parseColor(colorValues[4]));
			 
			 colorDialog.dismiss();
			 
			 countAdClick();
			 
		 break;
		 
		 
		 case R.id.btn6: 
			 
			 rootLayout.setBackgroundColor(Color.parseColor(colorValues[5]));
			 
			 colorDialog.dismiss();
			 
			 countAdClick();
			 
		 break;
		 
		 
		 case R.id.btn7: 
			 
			 rootLayout.setBackgroundColor(Color.parseColor(colorValues[6]));
			 
			 colorDialog.dismiss();
			 
			 countAdClick();
			 
		 break;
		 
		 
		 case R.id.btn8: 
			 
			 rootLayout.setBackgroundColor(Color.parseColor(colorValues[7]));
			 
			 colorDialog.dismiss();
			 
			 countAdClick();
			 
		 break;
		 
		 
		 
		 case R.id.btn9: 
			 
			 rootLayout.setBackgroundColor(Color.parseColor(colorValues[8]));
			 
			 colorDialog.dismiss();
			 
			 countAdClick();
			 
		 break;
		 
		 
		 case R.id.btn10: 
			 
			 rootLayout.setBackgroundColor(Color.parseColor(colorValues[9]));
			 
			 colorDialog.dismiss();
			 
			countAdClick();
			 
		 break;
		 
		 
		 
		 case R.id.btn11: 
			 
			 rootLayout.setBackgroundColor(Color.parseColor(colorValues[10]));
			 
			 colorDialog.dismiss();
			 
			 countAdClick();
			 
		 break;
		 
		 
		 case R.id.btn12: 
			 
			 rootLayout.setBackgroundColor(Color.parseColor(colorValues[11]));
			 
			 colorDialog.dismiss();
			 
			countAdClick();
			 
		 break;
		 
		 
		 
		 case R.id.btn13: 
			 
			 rootLayout.setBackgroundColor(Color.parseColor(colorValues[12]));
			 
			 colorDialog.dismiss();
			 
			 countAdClick();
			 
		 break;
		 
		 
		 case R.id.btn14: 
			 
			 rootLayout.setBackgroundColor(Color.parseColor(colorValues[13]));
			 
			 colorDialog.dismiss();
			 
			 countAdClick();
			 
		 break;
		 
		 
		 
		 case R.id.btn15: 
			 
			 rootLayout.setBackgroundColor(Color.parseColor(colorValues[14]));
			 
			 colorDialog.dismiss();
			 
			 countAdClick();
			 
		 break;
		 
		 
		 case R.id.btn16: 
			 
			 rootLayout.setBackgroundColor(Color.parseColor(colorValues[15]));
			 
			 colorDialog.dismiss();
			 
			countAdClick();
		 
		 
		 
		 break;

		 case R.id.btn17: 
			 
			 rootLayout.setBackgroundColor(Color.parseColor(colorValues[16]));
			 
			 colorDialog.dismiss();
			 
			 countAdClick();
			 
		 break;
		 
		 
		 case R.id.btn18: 
			 
			 rootLayout.setBackgroundColor(Color.parseColor(colorValues[17]));
			 
			 colorDialog.dismiss();
			 
			 countAdClick();
		 
		 break;
	 
	 
	 case R.id.btn19: 
		 
		 rootLayout.setBackgroundColor(Color.parseColor(colorValues[18]));
		 
		 colorDialog.dismiss();
		 
		 countAdClick();
	 
	 break;
	 
	 
	 case R.id.btn20: 
		 
		 rootLayout.setBackgroundColor(Color.parseColor(colorValues[19]));
		 
		 colorDialog.dismiss();
		 
		 countAdClick();
	 
	 
	 
	 break;

	 // The wallpaper cases set a drawable resource instead of a colour, then close the dialog and
	 // count the click like the colour cases.
	 case R.id.wallPapper1: 
		 
		 rootLayout.setBackgroundResource(R.drawable.wallpaper1);
		 
		 colorDialog.dismiss();
		 
		 countAdClick();
	 
	 break;
	 
	 
	 case R.id.wallPapper2: 
		 
		 rootLayout.setBackgroundResource(R.drawable.wallpaper2);
		 
		 colorDialog.dismiss();
		 
		 countAdClick();
	 
	 break;
	 
	 
	}
		
		
		
	}
	
	
	Dialog colorDialog;
	
	
	 /**
	  * Twenty colours in #RRGGBB form, one per picker button, in button order.
	  */
	 private String[] colorValues = new String[]{"#efa209", "#825a2c", "#0050ef",
		    	 "#a20025", "#1aa1e1", "#d80073", "#a4c400", "#6900fe",
	    	 "#60a917", "#008900", "#76608a", "#6c8764", "#f96700",
	    	 "#f472d0", "#e51400", "#7a3b3e", "#000000", "#00aba9",
	    	 "#aa00ff", "#d7c000",};
	
	 
	 
	 
	 /**
	  * Built in setupSearch and null until then, so calling filterApps any earlier would throw on
	  * notifyDataSetChanged.
	  */
	 ArrayAdapter adapter;
	 
		EditText searchField;
		
		/**
		 * Starts as the same object as appList (set in setupSearch) and becomes a separate list
		 * after the first filterApps.
		 */
		List filteredApps;
		
	 
	 
	 
	/**
	 * Only results for uninstallRequestCode are handled. RESULT_OK removes the item at
	 * selectedIndex from filteredApps; while filteredApps is still the appList object, this
	 * removes it from appList too. Cancelled and first-user results are only logged.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		if(requestCode == uninstallRequestCode){
			
			 if (resultCode == RESULT_OK) {
		            
				 filteredApps.remove(selectedIndex);
			     adapter.notifyDataSetChanged();
			     
		        } else if (resultCode == RESULT_CANCELED) {
		        	
		        	Log.d("LauncherX", "0");
		        	
		        } else if (resultCode == RESULT_FIRST_USER) {
		        	
		        	Log.d("LauncherX", "1");
		        }
			
		}
		
	
	}
	
	
	
	int resumeCount = 0;
	
	int resumeThreshold = 5;
	
	/**
	 * The order matters: loadSavedColors needs the maps from loadInstalledApps, setupSearch needs
	 * appList, and setupAppClick needs the ListView found in setupSearch. Errors in ad setup are
	 * swallowed, so the screen still comes up.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
	
		appContext = this;
		
	    setContentView(R.layout.launcher_fragment);
		
		interstitialAd = new InterstitialAd(this);
	    
	    if(FeatureFlags.enabled){
	    	
	    	try {
	    		
				 interstitialAd.setAdUnitId(getString(R.string.add_intra));
				
				interstitialAd.setAdListener(new LaunchAdListener(this));
				
				loadAd();
				
			} catch (Exception e) {
				
			}
	    }
		
		
		rootLayout = (LinearLayout)findViewById(R.id.mainLayout);
		
		bindViews();
		
		plusModel = com.google.android.gms.plus.a.b.h.a();
		
		if(plusModel != null){
			new ProfileImageLoader(this).execute(plusModel.getImageUrl());
		}
		
		loadInstalledApps();
		
		loadSavedColors();
		
		helper = new AppListBuilder(this);

		pager = (ViewPager)findViewById(R.id.pagerView);
		
		pagerAdapter = new HomePagerAdapter(this, getFragmentManager());
		pager.setAdapter(pagerAdapter);
		// Keeps two pages on each side of the current one alive.
		pager.setOffscreenPageLimit(2);
		
		 registerPackageReceiver();
		 
		 setupSearch();
		 
		 setupAppClick();
	}
	
	
	
	
	
	/**
	 * Undoes registerPackageReceiver from onCreate; unregistering a receiver that was never
	 * registered would throw IllegalArgumentException.
	 */
	@Override
	protected void onDestroy() {
		
		if(packageReceiver!= null)
			unregisterReceiver(packageReceiver);
		
		super.onDestroy();		
		
	}
	
	
	
	
	@Override
	protected void onPause() {
		
		super.onPause();		
		
	}
	
	
	
	
	/**
	 * The starting threshold is 5, so the sixth resume finds resumeCount at 5. It resets the count
	 * to 0, raises the threshold to 7, and the count then becomes 1. From then on the reset
	 * happens on every seventh resume: the 13th, the 20th, and so on.
	 */
	@Override
	protected void onResume() {
		
		if(resumeCount >= resumeThreshold){
			resumeCount = 0;
			resumeThreshold = 7;
		}
		
		resumeCount++;
		
		super.onResume();		
		
	}
	
	
	
	
	@Override
	protected void onStart() {
		super.onStart();
		
		
	}
	
	
	
	
	@Override
	protected void onStop() {
		super.onStop();

		
	}
	
	/**
	 * onActivityResult removes the item at this position of filteredApps, so the value must be
	 * within that list's range when a successful result arrives.
	 */
	int selectedIndex = 0;
	
	
	
	/**
	 * Builds a new untitled dialog on each call and replaces colorDialog with it. Its twenty
	 * colour buttons, the transparent button and both wallpaper buttons send their clicks to
	 * onClick, which closes this dialog.
	 */
	void showColorPicker(){
		
		colorDialog = new Dialog(this);
		
		colorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		colorDialog.setContentView(R.layout.color_picker1);
		
		colorDialog.findViewById(R.id.btn1).setOnClickListener(this);
		colorDialog.findViewById(R.id.btn2).setOnClickListener(this);
		colorDialog.findViewById(R.id.btn3).setOnClickListener(this);
		colorDialog.findViewById(R.id.btn4).setOnClickListener(this);
		
		colorDialog.findViewById(R.id.btn5).setOnClickListener(this);
		colorDialog.findViewById(R.id.btn6).setOnClickListener(this);
		colorDialog.findViewById(R.id.btn7).setOnClickListener(this);
		colorDialog.findViewById(R.id.btn8).setOnClickListener(this);
		colorDialog.findViewById(R.id.btn9).setOnClickListener(this);
		colorDialog.findViewById(R.id.btn10).setOnClickListener(this);
		
		colorDialog.findViewById(R.id.btn11).setOnClickListener(this);
		colorDialog.findViewById(R.id.btn12).setOnClickListener(this);
		colorDialog.findViewById(R.id.btn13).setOnClickListener(this);
		colorDialog.findViewById(R.id.btn14).setOnClickListener(this);
		colorDialog.findViewById(R.id.btn15).setOnClickListener(this);
		colorDialog.findViewById(R.id.btn16).setOnClickListener(this);
		
		colorDialog.findViewById(R.id.btn17).setOnClickListener(this);
		colorDialog.findViewById(R.id.btn18).setOnClickListener(this);
		colorDialog.findViewById(R.id.btn19).setOnClickListener(this);
		colorDialog.findViewById(R.id.btn20).setOnClickListener(this);
		
		colorDialog.findViewById(R.id.transparentColor).setOnClickListener(this);
		
		colorDialog.findViewById(R.id.wallPapper1).setOnClickListener(this);
		colorDialog.findViewById(R.id.wallPapper2).setOnClickListener(this);
		
		colorDialog.show();
		
	}
	
	
	
	
	/**
	 * Needs appList loaded first, because filteredApps is set to that same object and the adapter
	 * is built on it; the watcher and the key and click listeners each receive this activity.
	 */
	public void setupSearch(){
		
		searchField = (EditText)findViewById(R.id.search_field);
		
		searchField.addTextChangedListener(new SearchTextWatcher(this));
		
		searchField.setOnKeyListener(new SearchKeyListener(this));
		
        searchField.setOnClickListener(new SearchFocusClickListener(this));
        
        appsListView = (ListView)findViewById(R.id.apps_list_window);
        
        filteredApps = appList;
        
        
		adapter = new LaunchAppAdapter(this,
				getApplicationContext(),
				R.layout.list_item_row, filteredApps);
		
		appsListView.setAdapter(adapter);
		
		appsListView.setOnItemLongClickListener(new UninstallItemLongClickListener(this));
		
	}
	
	
	public static int uninstallRequestCode = 23123;
	
	
	
	/**
	 * Must run after setupSearch, which finds appsListView.
	 */
	public void setupAppClick(){
		
		appsListView.setOnItemClickListener(new LaunchItemClickListener(this));
		
	}
	
	
	
	
	
	
	
	/**
	 * Inflates a fresh settings popup on each call, 220 dp wide, converted to pixels for the
	 * screen's density: at density 2.0 that is 440 px, and the int cast cuts off any fraction. The
	 * popup is focusable and outside-touchable, and its background-colour and reload entries get
	 * listeners that are given this popup.
	 */
	public void settingShowPopup(View anchor) {
		
		LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);

		View inflatedView = inflater.inflate(R.layout.setting_popup, null, false);

		PopupWindow popup = new PopupWindow(inflatedView,
				(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
						220, getResources().getDisplayMetrics()),
						WindowManager.LayoutParams.WRAP_CONTENT, true);
		
		popup.setOutsideTouchable(true);
		
		popup.setTouchable(true);
		
		popup.setBackgroundDrawable(getResources().getDrawable(R.drawable.pop_up_bg_drawable));
		
		inflatedView.findViewById(R.id.bg).setOnClickListener(new BackgroundColorClickListener(this, popup));
		
		inflatedView.findViewById(R.id.reoload_apps).setOnClickListener(new ReloadAppsClickListener(this, popup));
		
		popup.showAsDropDown(anchor);
		
		
	}
	

}
