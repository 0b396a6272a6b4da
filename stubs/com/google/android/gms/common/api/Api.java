// Stand-in for Google Play services (com.google.android.gms.common.api) Api: names a service API
// added to a GoogleApiClient. No Google service is reached.
package com.google.android.gms.common.api;

public final class Api {
    private final String name;

    public Api(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
