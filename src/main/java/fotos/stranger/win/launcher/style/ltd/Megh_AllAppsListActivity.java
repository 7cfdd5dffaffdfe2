/*
 * Shows a searchable list of the apps held in Megh_LaunchActivity.appList, with an interstitial ad
 * loaded when FeatureFlags.enabled is set. onCreate sets the layout, then the data, then the
 * views, then the listeners. Search text goes to filterApps, and maybeShowAd counts calls before
 * showing the ad.
 */
package fotos.stranger.win.launcher.style.ltd;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import fotos.stranger.win.launcher.style.ltd.apps.FeatureFlags;
import fotos.stranger.win.launcher.style.ltd.apps.AppItem;

import java.util.ArrayList;
import java.util.List;

public class Megh_AllAppsListActivity extends Activity {
	private EditText searchField;
	private InterstitialAd interstitialAd;
	private ListView appsList;
	private PackageManager packageManager;
	/**
	 * Holds the same list object as Megh_LaunchActivity.appList; initData assigns it without
	 * copying.
	 */
	private List allApps;
	public int adCounter = 0, selectedPosition;
	List filteredApps;
	ArrayAdapter adapter;
	
	
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The layout must be set before initViews, because findViewById looks inside it.
		setContentView(R.layout.launcher_screen_4);
		interstitialAd = new InterstitialAd(Megh_AllAppsListActivity.this);
		if (FeatureFlags.enabled) {
				try{
				interstitialAd.setAdUnitId(getString(R.string.add_intra));
				interstitialAd.setAdListener(new AppListAdListener(this));
				requestAd();
				
				}catch(Exception e){}
		}
			initData();
		initViews();
		setListeners();
	}

	private void initData() {
		packageManager = getPackageManager();
		allApps = Megh_LaunchActivity.appList;
	    
	}

	private void initViews() {
		searchField = (EditText) findViewById(R.id.search_field);
		searchField.addTextChangedListener(new SearchTextWatcher(this));

		appsList = (ListView) findViewById(R.id.apps_list);
		
		// This is the same list reference as allApps, and the adapter is built on it.
		filteredApps = Megh_LaunchActivity.appList;
		adapter = new AllAppsListAdapter(this,Megh_AllAppsListActivity.this, R.layout.list_item_row, filteredApps);
		appsList.setAdapter(adapter);
		
		

	}

	/**
	 * Must run after initViews, which assigns appsList.
	 */
	private void setListeners() {
		appsList.setOnItemClickListener(new AppListItemClickListener(this));
	}

	public void maybeShowAd(){
		adCounter++;
		// Shows the interstitial from the second call on, once one has loaded; the counter
		// resets only after showing.
		if (adCounter>=2 && interstitialAd.isLoaded()){
			interstitialAd.show();
			adCounter=0;
		}
	}


    final void requestAd() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    final void filterApps(String q) {

		List filtered = new ArrayList<>();
		filteredApps = new ArrayList<>();
		for (int i=0;i<Megh_LaunchActivity.appList.size(); i++){
		  // Only the label is lowercased, so q must already be lowercase to match. An empty q
		  // matches every item.
		  if(((AppItem) Megh_LaunchActivity.appList.get(i)).label.toString().toLowerCase().startsWith(q)){
			 filtered.add(Megh_LaunchActivity.appList.get(i)); 
		  }
		}
		
		filteredApps = filtered;
		
		adapter.notifyDataSetChanged();
}

	}
