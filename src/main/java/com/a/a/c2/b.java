/*
 * Loader callbacks for SignInHubActivity. The loader is built from the activity and every
 * GoogleApiClient. When it finishes, the activity's B and C go to setResult before finish, and
 * reset does nothing.
 */
package com.a.a.c2;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.google.android.gms.common.api.GoogleApiClient;

class b implements LoaderManager.LoaderCallbacks<Void> {

    final SignInHubActivity activity;

    b(SignInHubActivity activity) {
        this.activity = activity;
    }

    @Override
    public Loader<Void> onCreateLoader(int id, Bundle args) {
        return new d(this.activity, GoogleApiClient.getAllClients());
    }

    @Override
    public void onLoadFinished(Loader<Void> loader, Void data) {
        this.activity.setResult(this.activity.B, this.activity.C);
        this.activity.finish();
    }

    @Override
    public void onLoaderReset(Loader<Void> loader) {}
}
