// Stand-in for AdMob's AdRequest (an ad service, not rebuilt here). A request is served to a unit id of
// the shape ca-app-pub-<digits>/<digits>; any other id fails as an invalid request.
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    boolean serves(String adUnitId) {
        return adUnitId != null && adUnitId.matches("ca-app-pub-\\d+/\\d+");
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
