// Stand-in for the ddfun task SDK's gif view (outside code): shows the gif's raw resource as a
// still image.
package com.ddfun.sdk.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import app.gif.RawGifSource;

public class GifView2 extends ImageView {
    public GifView2(Context context) {
        super(context);
    }

    public GifView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFile(RawGifSource source) {
        setImageURI(android.net.Uri.parse("android.resource://" + getContext().getPackageName() + "/" + source.resId));
    }
}
