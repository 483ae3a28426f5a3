/*
 * A Glide bitmap transformation that copies the source into a bitmap of the same size, ARGB_8888,
 * with the corners cut to a rounded rectangle. The radius is turned from dp into pixels once, in
 * the constructor. transform reuses a pooled bitmap when one is free, and getId keeps cached
 * results for different radii apart.
 */
package com.fenvora.qynovels.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.fenvora.qynovels.utils.ScreenUtils;

/**
 * Rounds an image's corners; the radius is given in dp.
 */
public class GlideRoundTransform extends BitmapTransformation {
    private final float radius;

    public GlideRoundTransform(Context context, int dp) {
        super(context);
        // For example, 6dp at density 3 gives an 18px radius.
        radius = ScreenUtils.dpToPx(dp);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int w = toTransform.getWidth();
        int h = toTransform.getHeight();
        // A pooled bitmap of this size is reused if there is one; otherwise a new bitmap is
        // created.
        Bitmap result = pool.get(w, h, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader paints the source's pixels, so drawing the rounded rectangle copies the image
        // with rounded corners. CLAMP only matters outside the bitmap's edges, which the rectangle
        // never reaches.
        paint.setShader(new BitmapShader(toTransform, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        new Canvas(result).drawRoundRect(new RectF(0, 0, w, h), radius, radius, paint);
        return result;
    }

    @Override
    public String getId() {
        // The radius is part of the id, so Glide caches 6dp and 12dp results separately.
        return getClass().getName() + radius;
    }
}
