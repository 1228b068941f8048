// Stand-in for the ads SDK's AdListener (ad services are not rebuilt here): called members only.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
