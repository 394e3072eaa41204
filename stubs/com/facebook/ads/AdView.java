// Stand-in for the ad service's SDK (not served by any registry): no network, no ads.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** Stand-in: a banner that stays an empty view; loading it asks nothing of a network. */
public class AdView extends View implements Ad {
    public AdView(Context context, String placementId, AdSize size) {
        super(context);
    }

    /** An ad that never loads takes no room in its container. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    /**
     * Empty here, while the SDK requests a banner over the network.
     */
    public void loadAd() {
    }

    public void destroy() {
    }
}
