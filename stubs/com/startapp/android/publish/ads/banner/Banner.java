/*
 * Stand-in for the ad SDK's banner view (an ad service, not rebuilt here).
 * It shows nothing: it always measures 0 x 0 and hideBanner() only hides it.
 */
package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class Banner extends View {
    public Banner(Context context) {
        super(context);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    public void hideBanner() {
        setVisibility(View.GONE);
    }
}
