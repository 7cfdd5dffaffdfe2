// Stand-in for the support library's loader under the short name the sign-in code calls; it is
// support-v4 r7's Loader.
package android.support.v4.content;

import android.content.Context;

public class aa extends Loader<Object> {

    public aa(Context context) {
        super(context);
    }
}
