// Stand-in for Google Play services App Indexing (com.google.android.gms.appindexing) AppIndex: the
// API name only. No Google service is reached.
package com.google.android.gms.appindexing;

import com.google.android.gms.common.api.Api;

public final class AppIndex {
    public static final Api API = new Api("AppIndex.API");

    private AppIndex() {
    }
}
