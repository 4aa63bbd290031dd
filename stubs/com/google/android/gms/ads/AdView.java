// Stand-in for the ad service's AdView, not rebuilt: a plain View; loadAd shows no ad.
package com.google.android.gms.ads;

public class AdView extends android.view.View {
    public AdView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Unlike the real loadAd, this makes no request and never reports to an AdListener.
     */
    public void loadAd(AdRequest request) {
    }
}
