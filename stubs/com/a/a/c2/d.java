// Stand-in for the sign-in service's hub loader, made from the activity and the API clients; it
// signs nobody in.
package com.a.a.c2;

import android.content.Context;
import android.support.v4.content.Loader;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.Set;

class d extends Loader<Void> {

    d(Context context, Set<GoogleApiClient> clients) {
        super(context);
    }
}
