/*
 * Binds each AppRegistry in the given list to one grid cell. It inflates the given layout only
 * when no cell is being recycled, and keeps the icon and title views in a ViewHolder stored as the
 * view's tag. It then starts a pulsing scale animation on the icon, loads the icon through the
 * activity's image loader and sets the label. The holder is kept in the activity's shared holder
 * field rather than in a local, so each getView call overwrites it before using it.
 */
package fotos.stranger.win.launcher.style.ltd;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import fotos.stranger.win.launcher.style.ltd.apps.AppRegistry;

import java.util.ArrayList;

class AppListAdapter extends ArrayAdapter {
    final NotUseActivity activity;
    int _resource;
    ArrayList apps = new ArrayList();
    Context context;

    public AppListAdapter(NotUseActivity notUseActivity, Context context, int resource, ArrayList objects) {
        super(context, resource, objects);
        this.activity = notUseActivity;
        _resource = resource;
        this.context = context;
        this.apps = objects;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        if (view == null) {
            /*Layout Inflater for inflating the customview*/
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            /*inflating the view*/
            view = inflater.inflate(this._resource, parent, false);
            /*Creating the ViewHolder object to instantiate with the custom component of the view */
            this.activity.holder = new ViewHolder();
            /*instantiating the imageview, textview*/
            this.activity.holder.icon = (ImageView) view.findViewById(R.id.appicon);
            this.activity.holder.title = (TextView) view.findViewById(R.id.appname);
            /*providing the tag for views */
            view.setTag(this.activity.holder);
        } else {
            /*fetching the tagged view holder if it is allready tagged*/
            this.activity.holder = (ViewHolder) view.getTag();
        }
        /*instantiate the animation object for appying the Scale Animation*/
        Animation mScaleAnimation = new ScaleAnimation(1f, 0.9f, 1.0f, 0.9f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // The icon scales from full size to 90% around its centre, and with 600 ms, reverse mode
        // and infinite repeat it keeps shrinking and growing back.
        this.activity.holder.icon.startAnimation(mScaleAnimation);
        mScaleAnimation.setDuration(600);
        mScaleAnimation.setInterpolator(new LinearInterpolator());
        mScaleAnimation.setRepeatCount(Animation.INFINITE);
        mScaleAnimation.setRepeatMode(Animation.REVERSE);
        // The cast assumes every element of apps is an AppRegistry, and any other type throws
        // ClassCastException.
        AppRegistry appInfos = (AppRegistry) apps.get(position);

        // The package-name field holds the server's AppIcon value, so it is passed to the loader
        // as the image URI.
        this.activity.imageLoader.displayImage(appInfos.getPackageName(), this.activity.holder.icon);
        this.activity.holder.title.setText(appInfos.getLabel());
        // setTextSize(float) takes scaled pixels, so this sets 18sp.
        this.activity.holder.title.setTextSize(18f);
        return view;
    }
}
