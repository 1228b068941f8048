// Stand-in for the ads SDK's NativeAd (ad services are not rebuilt here): called members only.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {

    public abstract static class Image {

        public abstract Drawable getDrawable();
    }
}
