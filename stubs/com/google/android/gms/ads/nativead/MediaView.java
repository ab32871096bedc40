// Stand-in for Google Mobile Ads' MediaView: a FrameLayout (layouts inflate it) that shows the ad's
// media as an image (the stand-in has no video).
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.ads.MediaContent;

public class MediaView extends FrameLayout {
    private final ImageView image;

    public MediaView(Context context) {
        this(context, null);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        image = new ImageView(context);
    }

    public void setMediaContent(MediaContent mediaContent) {
        removeAllViews();
        // Shows flat grey whatever the content, while the real view renders its media.
        image.setImageDrawable(new ColorDrawable(0xFF808080));
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImageScaleType(ImageView.ScaleType scaleType) {
        image.setScaleType(scaleType);
    }
}
