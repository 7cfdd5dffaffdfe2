package com.a.a.c2;

import android.os.Bundle;
import android.support.v4.app.ct;

class b implements ct {

    final SignInHubActivity a;

    b(SignInHubActivity activity) {
        this.a = activity;
    }

    @Override
    public android.support.v4.content.aa a(int id, Bundle args) {
        return new d(this.a, com.google.android.gms.common.api.t.a());
    }

    @Override
    public void a(android.support.v4.content.aa loader, Object data) {
        a(loader, (Void) data);
    }

    public void a(android.support.v4.content.aa loader, Void data) {
        // When the load completes, this hands back the result code and data held by the activity,
        // then closes it.
        this.a.setResult(this.a.B, this.a.C);
        this.a.finish();
    }

    @Override
    public void a(android.support.v4.content.aa loader) {}
}
