// Stand-in for the sign-in service's hub activity. No sign-in service is reached and nobody signs
// in, so its result is RESULT_CANCELED with no data.
package com.a.a.c2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class SignInHubActivity extends Activity {

    /** The result code handed back. */
    int B = RESULT_CANCELED;

    /** The result data handed back. */
    Intent C;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the loader through its callbacks as a loader manager would: create, then finish.
        b callbacks = new b(this);
        callbacks.onLoadFinished(callbacks.onCreateLoader(0, null), null);
    }
}
