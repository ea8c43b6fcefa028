package com.selsaro.pentouch.drawingnotepad.utils;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.annotation.Nullable;

/**
 * The canvas of the edit screen: a PaintView whose page is the stored picture, so getmBitmap
 * returns that picture with the new strokes over it.
 */
public class UpdatePaintView extends PaintView {

    public UpdatePaintView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(DisplayMetrics metrics, byte[] imageData) {
        init(metrics, "");
        setBackground(new BitmapDrawable(getResources(), BitmapFactory.decodeByteArray(imageData, 0, imageData.length)));
    }
}
