/*
 * Builds three fixed lists of AppItem tiles for the launcher's screens, each pairing a selector
 * drawable with a layout view id and either a hard-coded package name or an explicit Intent. The
 * constructor fills all three lists at once from the given Context's resources, so each list is
 * ready when construction returns. The tertiary list also reads the launcher activity's static
 * label map to swap in the displayName of matching installed entries for the photos and calculator
 * tiles, so its contents depend on what that map holds at construction time. Every tile starts
 * with state 0 and is added in display order.
 */
package fotos.stranger.win.launcher.style.ltd.apps;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.provider.MediaStore;

import fotos.stranger.win.launcher.style.ltd.Megh_LaunchActivity;
import fotos.stranger.win.launcher.style.ltd.R;

import java.util.ArrayList;

public class AppListBuilder {

    /**
     * Raw lists holding AppItem objects, so callers must cast elements back. Each fill method
     * replaces its list with a new one rather than clearing it, so references taken earlier keep
     * the old contents.
     */
    public ArrayList primaryApps, secondaryApps, tertiaryApps;
    /**
     * Default package strings for the calculator and photos tiles; fillTertiaryApps overwrites
     * them when the label map has a matching entry, so after construction they hold the value
     * actually given to the tile.
     */
    public String calculatorPackage = "com.digitalchemy.calculator.freedecimal";
    public String photosPackage = "com.google.android.apps.photos";

    private Context context;
    /**
     * Holds the image-capture intent built in fillTertiaryApps and handed to the camera tile.
     */
    private Intent cameraIntent;

    /**
     * The context must be assigned before the fill calls, since each one loads drawables through
     * it; lists are filled primary, then secondary, then tertiary.
     */
    public AppListBuilder(Context context) {
        this.context = context;
        fillPrimaryApps();
        fillSecondaryApps();
        fillTertiaryApps();
    }

    /**
     * Ten tiles for view ids img_1 to img_10; the calendar tile takes img_3 and the office tile
     * img_2, so list order and id order differ at positions two and three.
     */
    public void fillPrimaryApps() {
        primaryApps = new ArrayList();
        primaryApps.add(new AppItem(context.getResources().getDrawable(
                R.drawable.viber_selector), 0,
                R.id.img_1,"com.viber.voip"));
        primaryApps.add(new AppItem(context.getResources().getDrawable(
                R.drawable.calander_selector), 0,
                R.id.img_3,"com.android.calendar"));
        primaryApps.add(new AppItem(context.getResources().getDrawable(
                R.drawable.office_selector), 0,
                R.id.img_2,"com.infraware.office.link"));
        primaryApps.add(new AppItem(context.getResources().getDrawable(
                R.drawable.line_selector), 0,
                R.id.img_4,"jp.naver.line.android"));
        primaryApps.add(new AppItem(context.getResources().getDrawable(
                R.drawable.store_selector), 0,
                R.id.img_5,"com.android.vending"));
        primaryApps.add(new AppItem(context.getResources().getDrawable(
                R.drawable.facebo_selector), 0,
                R.id.img_6,"com.facebook.katana"));
        primaryApps.add(new AppItem(context.getResources().getDrawable(
                R.drawable.internet_selector), 0,
                R.id.img_7,"com.android.chrome"));
        primaryApps.add(new AppItem(context.getResources().getDrawable(
                R.drawable.skype_selector), 0,
                R.id.img_8,"com.skype.raider"));
        primaryApps.add(new AppItem(context.getResources().getDrawable(
                R.drawable.messages_selector), 0,
                R.id.img_9,"com.google.android.apps.messaging"));
        primaryApps.add(new AppItem(context.getResources().getDrawable(
                R.drawable.whatsapp_selector), 0,
                R.id.img_10,"com.whatsapp"));
    }

    /**
     * Eleven tiles. The media player and settings tiles have an empty package name and carry an
     * action Intent instead, so code that launches a tile has to check launchIntent before relying
     * on the package.
     */
    public void fillSecondaryApps() {
        secondaryApps = new ArrayList();
        secondaryApps.add(new AppItem(context.getResources().getDrawable(
                R.drawable.imo_selector), 0,
                R.id.img_11,"com.imo.android.imoim"));
        secondaryApps.add(new AppItem(context.getResources().getDrawable(
                R.drawable.messanger_selector), 0,
                R.id.img_12,"com.facebook.orca"));

        AppItem item=new AppItem(context.getResources().getDrawable(
                R.drawable.mediaplayer_selector), 0,
                R.id.img_13,"");
        item.launchIntent =
                new Intent("android.intent.action.MUSIC_PLAYER");

        secondaryApps.add(item);

        secondaryApps.add(new AppItem(context.getResources().getDrawable(
                R.drawable.twitter_selector), 0,
                R.id.img_14,"com.twitter.android"));
        secondaryApps.add(new AppItem(context.getResources().getDrawable(
                R.drawable.xbox_selector), 0,
                R.id.img_15,"com.real.dirt.shift.nitro.racer"));
        AppItem settingsItem = new AppItem(context.getResources().getDrawable(
                R.drawable.setting_selector), 0,
                R.id.img_16,"");
        settingsItem.launchIntent = new Intent("android.settings.SETTINGS");
        secondaryApps.add(settingsItem);

        secondaryApps.add(new AppItem(context.getResources().getDrawable(
                R.drawable.email_selector), 0,
                R.id.img_18,"com.google.android.gm"));
        secondaryApps.add(new AppItem(context.getResources().getDrawable(
                R.drawable.youtube_selector), 0,
                R.id.img_19,"com.google.android.youtube"));
        secondaryApps.add(new AppItem(context.getResources().getDrawable(
                R.drawable.gdrive_selector), 0,
                R.id.img_20,"com.google.android.apps.docs"));
        secondaryApps.add(new AppItem(context.getResources().getDrawable(
                R.drawable.gplus_selector), 0,
                R.id.img_21,"com.google.android.apps.plus"));
        // This package is also on the primary list under img_7, so two tiles launch the same app.
        secondaryApps.add(new AppItem(context.getResources().getDrawable(
                R.drawable.chrome_selector), 0,
                R.id.img_22,"com.android.chrome"));
    }

    /**
     * Eleven tiles. Besides fixed packages, it takes the photos and calculator packages from the
     * launcher's label map when present and gives the camera tile an image-capture Intent.
     */
    public void fillTertiaryApps() {
        tertiaryApps = new ArrayList();
        tertiaryApps.add(new AppItem(context.getResources().getDrawable(
                R.drawable.dropbox_selector), 0,
                R.id.img_23,"com.dropbox.android"));
        tertiaryApps.add(new AppItem(context.getResources().getDrawable(
                R.drawable.hangout_selector), 0,
                R.id.img_24,"com.google.android.talk"));

        tertiaryApps.add(new AppItem(context.getResources().getDrawable(
                R.drawable.map_selector), 0,
                R.id.img_25,"com.google.android.apps.maps"));

        // Looks up the entry stored under the label "Photos"; when one exists its displayName,
        // turned into a String, becomes the album tile's package, otherwise photosPackage keeps
        // its default. Example: an empty map leaves the album tile with the default string.
        AppItem photoItem = (AppItem) Megh_LaunchActivity.appsByLabel.get("Photos");
        if(photoItem != null)
            photosPackage = photoItem.displayName + "";

        tertiaryApps.add(new AppItem(context.getResources().getDrawable(
                R.drawable.album_selector), 0,
                R.id.img_26,photosPackage));

        // The camera tile still carries a package string, but launchIntent is set below to the
        // image-capture intent.
        AppItem cameraItem =  new AppItem(context.getResources().getDrawable(
                R.drawable.camera_selector), 0,
                R.id.img_27,"com.google.android.GoogleCamera");
        // Any exception in either block is only printed, so the method always goes on to add the
        // camera tile and the remaining tiles.
        try {
            cameraIntent = new Intent(
                    MediaStore.ACTION_IMAGE_CAPTURE);
            try {
                ResolveInfo res = context.getPackageManager().resolveActivity(cameraIntent, 0);
                Intent i = new Intent();
                i.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
                i.setAction(Intent.ACTION_MAIN);
                i.addCategory(Intent.CATEGORY_LAUNCHER);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Launching the camera tile therefore asks the system for whatever activity handles image
        // capture rather than opening a fixed package.
        cameraItem.launchIntent =
               cameraIntent;

        tertiaryApps.add(cameraItem);

        tertiaryApps.add(new AppItem(context.getResources().getDrawable(
                R.drawable.flash_selector), 0,
                R.id.img_28,"com.surpax.ledflashlight.panel"));
        tertiaryApps.add(new AppItem(context.getResources().getDrawable(
                R.drawable.fileexp_selector), 0,
                R.id.img_29,"com.estrongs.android.pop"));
        tertiaryApps.add(new AppItem(context.getResources().getDrawable(
                R.drawable.clock_selector), 0,
                R.id.img_30,"com.google.android.deskclock"));

        // Same lookup as for photos, under the label "Calculator"; a found entry's displayName
        // replaces calculatorPackage for the tile added next.
        AppItem calculatorItem = (AppItem) Megh_LaunchActivity.appsByLabel.get("Calculator");
        if(calculatorItem != null)
            calculatorPackage = calculatorItem.displayName + "";

        tertiaryApps.add(new AppItem(context.getResources().getDrawable(
                R.drawable.calculator_selector), 0,
                R.id.img_31,calculatorPackage));

        // The last two tiles are added with img_33 before img_32, so list order does not follow id
        // order here.
        tertiaryApps.add(new AppItem(context.getResources().getDrawable(
                R.drawable.pdf_selector), 0,
                R.id.img_33,"com.adobe.reader"));
        tertiaryApps.add(new AppItem(context.getResources().getDrawable(
                R.drawable.music_selector), 0,
                R.id.img_32,"com.mxtech.videoplayer.ad"));

    }

}
