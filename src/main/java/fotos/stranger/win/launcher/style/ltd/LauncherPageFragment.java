/*
 * One page of a tile-style home screen: the page number stored in the fragment's arguments picks
 * one of three layouts, and each tile on it is drawn from Megh_LaunchActivity.savedApps (keyed by
 * the tile's view id as a string) or from the helper's default items. Long-pressing a tile records
 * it in selectedIcon and opens a popup. An app picked for that tile comes back through
 * onActivityResult, where it gets a random palette colour, is stored in savedApps and is written
 * to SharedPreferences as JSON. The colour dialog's twenty buttons feed the same onClick that
 * launches tiles, and launches and colour picks both drive an interstitial ad counter.
 */
package fotos.stranger.win.launcher.style.ltd;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.graphics.ColorUtils;
import android.text.InputType;
import android.util.StateSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;

import org.json.JSONObject;

import fotos.stranger.win.launcher.style.ltd.apps.AppItem;
import fotos.stranger.win.launcher.style.ltd.apps.FeatureFlags;

@SuppressLint("NewApi")
public class LauncherPageFragment extends Fragment implements View.OnClickListener,
		View.OnLongClickListener {
	/**
	 * Root of whichever screen layout onCreateView inflated; refreshIcons looks tiles up only
	 * inside it.
	 */
	public ViewGroup pageView;
	public static final String PAGE_KEY = "page";
	public static final String PAGE_ARG = "page";
	public static String nameKey = "Name";
	/**
	 * Read from the arguments in onCreate; onCreateView inflates a layout only for 0, 1 or 2, so
	 * other values leave pageView unset.
	 */
	private int pageIndex;
	private ViewGroup screen2View;
	private ViewGroup screen3View;
	Dialog colorDialog;
	private PackageManager packageManager;
	/**
	 * Tile that the next app pick or colour choice is applied to; set by a long press, and by a
	 * tap on a tile that has a tag.
	 */
	private ImageView selectedIcon;
	private List filteredApps;
	String query;
	EditText searchField;
	ArrayAdapter adapter;
	private InterstitialAd interstitialAd;
	public int clickCount = 0;
	String packageName;
	private ListView appList;
	/**
	 * onActivityResult acts only when this code arrives together with result code 5588.
	 */
	int requestCode = 5478;
	SharedPreferences prefs;
	/**
	 * Prefixed to every palette entry so each string has the #AARRGGBB form; hex c8 is 200, the
	 * same as the default of alpha.
	 */
	private String alphaHex = "c8";
	/**
	 * Twenty colours: onClick maps button btnN to index N-1, and onActivityResult picks one at
	 * random.
	 */
	private String[] colorHexes = { "#" + alphaHex + "efa209",
			"#" + alphaHex + "825a2c", "#" + alphaHex + "0050ef",
			"#" + alphaHex + "a20025", "#" + alphaHex + "1aa1e1",
			"#" + alphaHex + "d80073", "#" + alphaHex + "a4c400",
			"#" + alphaHex + "6900fe", "#" + alphaHex + "60a917",
			"#" + alphaHex + "008900", "#" + alphaHex + "76608a",
			"#" + alphaHex + "6c8764", "#" + alphaHex + "f96700",
			"#" + alphaHex + "f472d0", "#" + alphaHex + "e51400",
			"#" + alphaHex + "7a3b3e", "#" + alphaHex + "637586",
			"#" + alphaHex + "00aba9", "#" + alphaHex + "aa00ff",
			"#" + alphaHex + "d7c000" };
	int colorIndex = 0;
	/**
	 * Opacity for the next colour; setAlphaComponent replaces the palette's own alpha byte with
	 * it, and showColorPicker resets it to 200.
	 */
	int alpha = 200;

	/**
	 * The page goes into the arguments Bundle rather than a field, so onCreate can read it back,
	 * and the system keeps it when it recreates the fragment.
	 */
	public static LauncherPageFragment newInstance(int page) {
		LauncherPageFragment fragment = new LauncherPageFragment();
		Bundle args = new Bundle();
		args.putInt(PAGE_ARG, page);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Keeps apps whose lowercased label starts with query; query itself is not lowercased, so
	 * "cam" matches "Camera" but "Cam" matches nothing, and an empty query matches every app.
	 * adapter must already exist for the notify call.
	 */
	private void filterApps(String query) {
		List filteredAppList = new ArrayList();
		filteredApps = new ArrayList();
		for (int i = 0; i < Megh_LaunchActivity.appList.size(); i++) {
			if (((AppItem) Megh_LaunchActivity.appList.get(i)).label
					.toString().toLowerCase().startsWith(query)) {
				filteredAppList.add(Megh_LaunchActivity.appList.get(i));

			}
		}
		filteredApps = filteredAppList;
		adapter.notifyDataSetChanged();
	}

	/**
	 * Tries the detail page for one package and, if no activity handles that intent, falls back to
	 * the general application list.
	 */
	private void openAppSettings(String packageName) {
		try {
			// Open the specific App Info page:
			Intent intent = new Intent(
					android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
			intent.setData(Uri.parse("package:" + packageName));
			startActivity(intent);

		} catch (ActivityNotFoundException e) {
			// Open the generic Apps page:
			Intent intent = new Intent(
					android.provider.Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
			startActivity(intent);

		}
	}

	/**
	 * interstitialAd is created in onCreateView, so this only works after the view has been built.
	 */
	final void loadAd() {
		interstitialAd.loadAd(new AdRequest.Builder().build());
	}

	/**
	 * Serialises every savedApps entry into one JSON object keyed by view id, for example
	 * {"42":{"name":"…","bgColor":-935981303}}, and stores it under "AppsList". Any exception is
	 * printed and skipped, so a failed write leaves the stored list unchanged.
	 */
	private void saveAppsList() {
		try {

			Set<String> s = Megh_LaunchActivity.savedApps.keySet();
			JSONObject object = new JSONObject();

			for (String st : s) {
				JSONObject obj = new JSONObject();
				obj.put("name",
						((AppItem) Megh_LaunchActivity.savedApps.get(st)).displayName);
				obj.put("bgColor", ((AppItem) Megh_LaunchActivity.savedApps.get(st)).state);

				object.put(st, obj);

			}

			prefs = getActivity().getSharedPreferences(Megh_LaunchActivity.PREFS_NAME,
					Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString("AppsList", object.toString());
			// commit writes synchronously, so the saved list is on disk by the time this method
			// returns.
			editor.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Redraws every saved tile from its stored colour and icon. Entries for tiles on other pages
	 * are not found in this pageView and are skipped.
	 */
	private void refreshIcons() {
		Set<String> s = Megh_LaunchActivity.savedApps.keySet();
		Iterator<String> keys = s.iterator();

		// The loop runs once per key and advances the iterator each time, so it visits every entry
		// exactly once.
		for (int i= 0;i<s.size();i++) {
			String st=keys.next();
			ImageView iv = (ImageView) pageView
					.findViewById(((AppItem) Megh_LaunchActivity.savedApps.get(st)).viewId);
			if (iv != null) {
				iv.setBackgroundDrawable(makeColorDrawable(((AppItem) Megh_LaunchActivity.savedApps
						.get(st)).state));
				iv.setImageDrawable(((AppItem) Megh_LaunchActivity.savedApps.get(st)).icon);
			}
		}
	}

	/**
	 * Sends all twenty palette buttons to this fragment's onClick, which must dismiss colorDialog,
	 * so a colour button can only work after this method has set that field.
	 */
	void showColorPicker() {
		colorDialog = new Dialog(getActivity());
		colorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		colorDialog.setContentView(R.layout.color_picker2);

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
		alpha = 200;
		SeekBar seekBar = (SeekBar) colorDialog.findViewById(R.id.seekBar);
		// The listener gets this fragment, which is how the seek bar can reach the alpha field
		// before a colour button is pressed.
		seekBar.setOnSeekBarChangeListener(new OpacitySeekBarListener(this));

		colorDialog.show();
	}

	/**
	 * Both ends are inclusive: for min 0 and max 19 the range is 20, nextInt gives 0 to 19, and
	 * adding min leaves that unchanged.
	 */
	public int randomBetween(int min, int max) {
		Random rnd = new Random();
		int range = max - min + 1;
		return rnd.nextInt(range) + min;
	}

	/**
	 * Scales by the screen density and truncates, so 100 dp at density 2.0 gives 200 px and 1.5
	 * dp-scaled fractions are dropped.
	 */
	public int dpToPixels(Context context, int dp) {
		return (int) ((TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				dp, context.getResources().getDisplayMetrics())));
	}

	public void maybeShowAd() {
		clickCount++;
		// The counter resets only after an ad is actually shown, so from the third click on each
		// click shows one once it has loaded.
		if (clickCount >= 3) {
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
				clickCount = 0;
			}
		}
	}

	public void showPlaceholder(View v) {
		Toast.makeText(getContext(), "", Toast.LENGTH_SHORT).show();
	}

	/**
	 * Setting the input type to TYPE_NULL keeps the field from raising the keyboard again when it
	 * regains focus; the hide call then closes the keyboard that is already open.
	 */
	protected void hideKeyboard(EditText editText) {
		editText.setInputType(InputType.TYPE_NULL);
		InputMethodManager imm = (InputMethodManager) getActivity()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
	}

	/**
	 * Shown by onClick when a default tile's package has no launch intent; each button's listener
	 * receives this fragment and the dialog so it can close it.
	 */
	public void showAppOptions(AppItem appItem) {
		final Dialog dialog = new Dialog(getActivity());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.alert_dialog_box);
		Button okBtn = (Button) dialog.findViewById(R.id.dialog_ok);
		Button changeAppBtn = (Button) dialog.findViewById(R.id.change_app);
		Button cancelBtn = (Button) dialog.findViewById(R.id.dialog_cancel);
		cancelBtn.setOnClickListener(new DismissDialogListener(this, dialog));
		changeAppBtn.setOnClickListener(new OpenAppListDialogListener(this,
				dialog));
		okBtn.setOnClickListener(new StorePageClickListener(this, appItem, dialog));

		dialog.show();

	}

	/**
	 * Scans every installed application and stops at the first exact package-name match; it
	 * returns false when nothing matches.
	 */
	public boolean isAppInstalled(String packageName) {
		boolean installed = false;
		PackageManager pm = getContext().getPackageManager();
		List<ApplicationInfo> packages = pm
				.getInstalledApplications(0);
		for (ApplicationInfo packageInfo : packages) {
			if (packageInfo.packageName.equals(packageName)) {
				installed = true;
				break;
			} else {
				installed = false;
			}
		}
		return installed;
	}

	public int getPageIndex() {
		return pageIndex;
	}

	/**
	 * Builds a tile background: a 200×200 bitmap filled with the colour and outlined by a 4 px
	 * white stroke for the pressed state, and a 1×1 bitmap of the plain colour for every other
	 * state.
	 */
	public StateListDrawable makeColorDrawable(int colorCode) {
		Rect rectangularBounds = new Rect(0, 0, 200, 200);
		Bitmap bitmap = Bitmap.createBitmap(rectangularBounds.width(),
				rectangularBounds.height(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);

		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(colorCode);

		canvas.drawRect(rectangularBounds, paint);

		paint.setColor(Color.WHITE);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(4);

		canvas.drawRect(rectangularBounds, paint);


		// A single pixel stretched over the whole tile gives a flat fill with no border.
		Rect noPadding = new Rect(0, 0, 1, 1);
		Bitmap noPaddingbitmap = Bitmap.createBitmap(noPadding.width(),
				noPadding.height(), Bitmap.Config.ARGB_8888);

		canvas = new Canvas(noPaddingbitmap);
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(colorCode);

		canvas.drawRect(noPadding, paint);

		// Pressed: color with white border; otherwise plain color
		StateListDrawable states = new StateListDrawable();
		states.addState(new int[] { android.R.attr.state_pressed },
				new BitmapDrawable(bitmap));
		// StateListDrawable uses the first entry that matches, and WILD_CARD matches every state,
		// so it must be added after the pressed entry or the border would never show.
		states.addState(StateSet.WILD_CARD, new BitmapDrawable(noPaddingbitmap));
		return states;
	}

	/**
	 * Opens a 200 dp wide popup over a long-pressed tile with options to change its app or its
	 * colour.
	 */
	public void showChangePopup(View source) {
		LayoutInflater layoutInflater = (LayoutInflater) getActivity()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View popupView = layoutInflater.inflate(
				R.layout.change_background_popup, null, false);
		// 200 dp converted to pixels for the popup's width.
		int pixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				200, getResources().getDisplayMetrics());

		final PopupWindow popupWindow = new PopupWindow(popupView,
				pixels,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setTouchable(true);
		Drawable newBgDrawable = getResources().getDrawable(
				R.drawable.pop_up_bg_drawable);
		popupWindow.setBackgroundDrawable(newBgDrawable);
		popupView.findViewById(R.id.changeApp).setOnClickListener(
				new OpenAppListPopupListener(this, popupWindow));
		// Color can only be changed on a tile that already holds an app
		if ((Megh_LaunchActivity.savedApps
				.get(source.getId() + "") == null))
			popupView.findViewById(R.id.changeColor).setVisibility(View.GONE);
		// The colour path in onClick writes into the tile's savedApps entry, which is why the
		// option is hidden above when that entry is missing.
		popupView.findViewById(R.id.changeColor)
				.setOnClickListener(new ChangeColorClickListener(this,
						popupWindow));
		// The negative y offset moves the popup up by 100 dp so that it overlaps the tile instead
		// of opening below it.
		popupWindow.showAsDropDown(source, 0, -dpToPixels(getActivity(), 100));
	}

	/**
	 * True only when there is an active network and it reports a connection.
	 */
	public boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getActivity()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

	@Override
	public void onActivityResult(int reqCode, int resultCode, Intent data) {
		try {
			// An app was picked for the selected tile
			if (reqCode == requestCode && resultCode == 5588) {
				// With no "index" extra this falls back to 0, the first app in appList.
				int selectedIndex = data.getIntExtra("index", 0);
				Drawable selectedIcon = ((AppItem) Megh_LaunchActivity.appList
						.get(selectedIndex)).icon;
				this.selectedIcon.setImageDrawable(selectedIcon);
				// Picks a random palette entry and then replaces its alpha with the current alpha,
				// so a new tile gets the same opacity that a chosen colour would.
				int colorCode = Color
						.parseColor(colorHexes[randomBetween(0,
								colorHexes.length - 1)]);
				colorCode = ColorUtils.setAlphaComponent(colorCode, alpha);
				this.selectedIcon
						.setBackgroundDrawable(makeColorDrawable(colorCode));
				// Each tile gets an AppItem of its own, so two tiles holding the same app keep
				// their own colour and view id.
				Megh_LaunchActivity.savedApps.put(this.selectedIcon.getId() + "",
						new AppItem(null, 0, 0,
								((AppItem) Megh_LaunchActivity.appList
										.get(selectedIndex)).packageName));
				((AppItem) Megh_LaunchActivity.savedApps
						.get(this.selectedIcon.getId() + "")).state = colorCode;
				((AppItem) Megh_LaunchActivity.savedApps
						.get(this.selectedIcon.getId() + "")).viewId = this.selectedIcon
						.getId();

				((AppItem) Megh_LaunchActivity.savedApps
						.get(this.selectedIcon.getId() + "")).icon = selectedIcon;
				((AppItem) Megh_LaunchActivity.savedApps
						.get(this.selectedIcon.getId() + "")).displayName = ((AppItem) Megh_LaunchActivity.appList
						.get(selectedIndex)).displayName;
				((AppItem) Megh_LaunchActivity.savedApps
						.get(this.selectedIcon.getId() + "")).label = ((AppItem) Megh_LaunchActivity.appList
						.get(selectedIndex)).label;
				// refreshIcons draws the new entry from savedApps, and saveAppsList then persists
				// the map with that entry in it.
				refreshIcons();
				saveAppsList();
			}
			// Called for every result, whether or not this fragment used it.
			super.onActivityResult(reqCode, resultCode, data);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		// A tile holding a picked app launches by package name taken from displayName, so saved
		// entries must carry a package name in that field. An app that is gone has no launch
		// intent, and then the tap starts nothing.
		if ((Megh_LaunchActivity.savedApps.get(v.getId() + "")) != null) {
			Intent intent = getActivity().getPackageManager()
					.getLaunchIntentForPackage(
							((AppItem) Megh_LaunchActivity.savedApps.get(v
									.getId() + ""))
									.displayName.toString());
			if (intent != null)
				getActivity().startActivity(intent);
			// Counted even when the app could not be launched.
			maybeShowAd();
		} else {
			// This branch serves both tiles without a saved app and the colour dialog's buttons; a
			// view without a tag skips straight to the id switch.
			AppItem appItem;
			if (v.getTag() != null) {
				appItem = (AppItem) v.getTag();
				if (appItem.launchIntent != null) {
					startActivity(appItem.launchIntent);
				} else {
					Intent launchIntentForPackage = getActivity()
							.getPackageManager().getLaunchIntentForPackage(
									appItem.packageName);
					if (launchIntentForPackage == null)
						showAppOptions(appItem);
					else
						startActivity(launchIntentForPackage);
				}
				selectedIcon = (ImageView) v;
			}
			boolean triggerAd = false;
			// -1 means no colour was chosen. It is opaque white, and every palette entry has alpha
			// c8, so no palette colour can equal it.
			int colorCode = -1;
			switch (v.getId()) {
			case R.id.btn1:
				triggerAd = true;
				colorCode = Color.parseColor(this.colorHexes[0]);
				this.colorDialog.dismiss();
				break;
			case R.id.btn2:
				triggerAd = true;
				colorCode = Color.parseColor(this.colorHexes[1]);
				this.colorDialog.dismiss();
				break;
			case R.id.btn3:
				triggerAd = true;
				colorCode = Color.parseColor(this.colorHexes[2]);
				this.colorDialog.dismiss();
				break;
			case R.id.btn4:
				triggerAd = true;
				colorCode = Color.parseColor(this.colorHexes[3]);
				this.colorDialog.dismiss();
				break;
			case R.id.btn5:
				triggerAd = true;
				colorCode = Color.parseColor(this.colorHexes[4]);
				this.colorDialog.dismiss();
				break;
			case R.id.btn6:
				triggerAd = true;
				colorCode = Color.parseColor(this.colorHexes[5]);
				this.colorDialog.dismiss();
				break;
			case R.id.btn7:
				triggerAd = true;
				colorCode = Color.parseColor(this.colorHexes[6]);
				this.colorDialog.dismiss();
				break;
			case R.id.btn8:
				triggerAd = true;
				colorCode = Color.parseColor(this.colorHexes[7]);
				this.colorDialog.dismiss();
				break;
			case R.id.btn9:
				triggerAd = true;
				colorCode = Color.parseColor(this.colorHexes[8]);
				this.colorDialog.dismiss();
				break;
			case R.id.btn10:
				triggerAd = true;
				colorCode = Color.parseColor(this.colorHexes[9]);
				this.colorDialog.dismiss();
				break;
			case R.id.btn11:
				triggerAd = true;
				colorCode = Color.parseColor(this.colorHexes[10]);
				this.colorDialog.dismiss();
				break;
			case R.id.btn12:
				triggerAd = true;
				colorCode = Color.parseColor(this.colorHexes[11]);
				this.colorDialog.dismiss();
				break;
			case R.id.btn13:
				triggerAd = true;
				colorCode = Color.parseColor(this.colorHexes[12]);
				this.colorDialog.dismiss();
				break;
			case R.id.btn14:
				triggerAd = true;
				colorCode = Color.parseColor(this.colorHexes[13]);
				this.colorDialog.dismiss();
				break;
			case R.id.btn15:
				triggerAd = true;
				colorCode = Color.parseColor(this.colorHexes[14]);
				this.colorDialog.dismiss();
				break;
			case R.id.btn16:
				triggerAd = true;
				colorCode = Color.parseColor(this.colorHexes[15]);
				this.colorDialog.dismiss();
				break;
			case R.id.btn17:
				triggerAd = true;
				colorCode = Color.parseColor(this.colorHexes[16]);
				this.colorDialog.dismiss();
				break;
			case R.id.btn18:
				triggerAd = true;
				colorCode = Color.parseColor(this.colorHexes[17]);
				this.colorDialog.dismiss();
				break;
			case R.id.btn19:
				triggerAd = true;
				colorCode = Color.parseColor(this.colorHexes[18]);
				this.colorDialog.dismiss();
				break;
			case R.id.btn20:
				triggerAd = true;
				colorCode = Color.parseColor(this.colorHexes[19]);
				this.colorDialog.dismiss();
				break;
			}
			if (triggerAd) {
				this.maybeShowAd();
			}
			// Stores the colour with the current alpha on selectedIcon's savedApps entry, which
			// must exist. showChangePopup only offers the colour option for such tiles.
			if (colorCode != -1) {
				colorCode = ColorUtils.setAlphaComponent(colorCode, this.alpha);
				this.selectedIcon
						.setBackgroundDrawable(makeColorDrawable(colorCode));
				((AppItem) Megh_LaunchActivity.savedApps.get(this.selectedIcon.getId()
						+ "")).state = colorCode;
				saveAppsList();
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Arguments are only set by newInstance, so a fragment made any other way has none to read
		// here.
		this.pageIndex = getArguments().getInt(PAGE_ARG);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The third page has 11 tiles taken from tertiaryApps. The try means that a missing item
		// or view stops the loop, and every tile after it is left unwired.
		if (pageIndex == 2) {
			this.screen3View = ((ViewGroup) inflater.inflate(
					R.layout.launcher_screen_3, container,
					false));
			try {
				ArrayList<AppItem> apps = ((Megh_LaunchActivity) getActivity()).helper.tertiaryApps;
				for (int i = 0; i < 11; i++) {
					// A saved entry overrides the default item: the tile gets the saved colour as
					// background, the saved icon as image and the saved AppItem as its tag.
					if ((Megh_LaunchActivity.savedApps.get("" +
							apps.get(i).viewId)) != null) {
						this.screen3View
								.findViewById(apps.get(i).viewId)
								.setBackgroundDrawable(makeColorDrawable(((AppItem) Megh_LaunchActivity.savedApps
										.get("" + apps.get(i).viewId)).state));
						((ImageView) this.screen3View
								.findViewById(apps.get(i).viewId))
								.setImageDrawable(((AppItem) Megh_LaunchActivity.savedApps
										.get("" + apps.get(i).viewId)).icon);
						this.screen3View.findViewById(apps.get(i).viewId)
								.setTag(Megh_LaunchActivity.savedApps
										.get("" + apps.get(i).viewId));
					} else {
						// With no saved entry the default item's icon becomes the tile's
						// background, and the item itself becomes the tag that onClick reads.
						this.screen3View
								.findViewById(apps.get(i).viewId)
								.setBackgroundDrawable(apps.get(i).icon);
						this.screen3View.findViewById(apps.get(i).viewId)
								.setTag(apps.get(i));
					}

					this.screen3View.findViewById(apps.get(i).viewId)
							.setOnClickListener(this);
					this.screen3View.findViewById(apps.get(i).viewId)
							.setOnLongClickListener(this);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			this.pageView = this.screen3View;
		}
		// The second page has 11 tiles from secondaryApps and is built the same way as the third,
		// but with no try around the loop.
		if (pageIndex == 1) {
			this.screen2View = ((ViewGroup) inflater.inflate(
					R.layout.launcher_screen_2, container,
					false));
			ArrayList<AppItem> apps = ((Megh_LaunchActivity) getActivity()).helper.secondaryApps;
			for (int i = 0; i < 11; i++) {
				if ((Megh_LaunchActivity.savedApps.get("" +
						apps.get(i).viewId)) != null) {
					this.screen2View
							.findViewById(apps.get(i).viewId)
							.setBackgroundDrawable(makeColorDrawable(((AppItem) Megh_LaunchActivity.savedApps
									.get("" + apps.get(i).viewId)).state));
					((ImageView) this.screen2View
							.findViewById(apps.get(i).viewId))
							.setImageDrawable(((AppItem) Megh_LaunchActivity.savedApps
									.get("" + apps.get(i).viewId)).icon);
					this.screen2View.findViewById(apps.get(i).viewId)
							.setTag(Megh_LaunchActivity.savedApps.get("" +
									apps.get(i).viewId));
				} else {
					this.screen2View
							.findViewById(apps.get(i).viewId)
							.setBackgroundDrawable(apps.get(i).icon);
					this.screen2View.findViewById(apps.get(i).viewId)
							.setTag(apps.get(i));
				}
				this.screen2View.findViewById(apps.get(i).viewId)
						.setOnClickListener(this);
				this.screen2View.findViewById(apps.get(i).viewId)
						.setOnLongClickListener(this);

			}
			this.pageView = this.screen2View;
		}
		// The first page has 10 tiles from primaryApps; a saved entry on this page also has its
		// default item stored as subItem.
		if (pageIndex == 0) {
			ViewGroup screen1View = (ViewGroup) inflater.inflate(
					R.layout.launcher_screen_1, container, false);
			ArrayList<AppItem> apps = ((Megh_LaunchActivity) getActivity()).helper.primaryApps;
			for (int i = 0; i < 10; i++) {
				if ((Megh_LaunchActivity.savedApps.get("" +
						apps.get(i).viewId)) != null) {
					screen1View
							.findViewById(apps.get(i).viewId)
							.setBackgroundDrawable(makeColorDrawable(((AppItem) Megh_LaunchActivity.savedApps
									.get("" + apps.get(i).viewId)).state));
					((ImageView) screen1View
							.findViewById(apps.get(i).viewId))
							.setImageDrawable(((AppItem) Megh_LaunchActivity.savedApps
									.get("" + apps.get(i).viewId)).icon);
					screen1View.findViewById(apps.get(i).viewId)
							.setTag(Megh_LaunchActivity.savedApps
									.get("" + apps.get(i).viewId));
					((AppItem) Megh_LaunchActivity.savedApps.get("" +
							apps.get(i).viewId)).subItem = apps
							.get(i);

				} else {
					screen1View
							.findViewById(apps.get(i).viewId)
							.setBackgroundDrawable(apps.get(i).icon);
					screen1View.findViewById(apps.get(i).viewId)
							.setTag(apps.get(i));
				}
				screen1View.findViewById(apps.get(i).viewId)
						.setOnClickListener(this);
				screen1View.findViewById(apps.get(i).viewId)
						.setOnLongClickListener(this);
			}
			this.pageView = screen1View;
		}
		// Created from pageView's context, so pageView must have been set by one of the branches
		// above.
		this.interstitialAd = new InterstitialAd(this.pageView.getContext());
		// When the flag is off no ad is ever requested, so maybeShowAd never finds one loaded.
		if (FeatureFlags.enabled) {
			try {
				this.interstitialAd.setAdUnitId(getString(R.string.add_intra));
				this.interstitialAd.setAdListener(new FragmentAdListener(this));
				loadAd();
			} catch (Exception e) {

			}
		}

		return this.pageView;
	}

	/**
	 * Records the tile for onActivityResult and the colour path, then opens the popup anchored to
	 * it.
	 */
	@Override
	public boolean onLongClick(View selectedView) {
		selectedIcon = (ImageView) selectedView;
		showChangePopup(selectedView);
		// Returning true consumes the press, so releasing it doesn't also deliver onClick for the
		// same tile.
		return true;
	}
}
