// Stand-in for the sign-in service's set of API clients: there are none here.
package com.google.android.gms.common.api;

import java.util.Collections;
import java.util.Set;

public class GoogleApiClient {

    /** The API clients. */
    public static Set<GoogleApiClient> getAllClients() {
        return Collections.emptySet();
    }
}
