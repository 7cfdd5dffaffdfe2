package com.a.a.c2;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.google.android.gms.common.api.GoogleApiClient;

class b implements LoaderManager.LoaderCallbacks<Void> {

    final SignInHubActivity a;

    b(SignInHubActivity activity) {
        this.a = activity;
    }

    @Override
    public Loader<Void> onCreateLoader(int id, Bundle args) {
        return new d(this.a, GoogleApiClient.getAllClients());
    }

    @Override
    public void onLoadFinished(Loader<Void> loader, Void data) {
        // When the load completes, this hands back the result code and data held by the activity,
        // then closes it.
        this.a.setResult(this.a.B, this.a.C);
        this.a.finish();
    }

    @Override
    public void onLoaderReset(Loader<Void> loader) {}
}
