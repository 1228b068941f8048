// Stand-in for the ads SDK's AdView (ad services are not rebuilt here): only used as a field type.
package com.google.android.gms.ads;

public class AdView {
}
