/*
 * Glide bitmap transformation that redraws an image with rounded corners of a fixed radius, given
 * in dp and converted to pixels once at construction. transform hands the source to roundBitmap,
 * and getId includes the radius so images with different radii are cached apart.
 */
package com.zenvirix.woyaojiu.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class RoundTransformation extends BitmapTransformation {

    //圆角角度
    private float radius;

    public RoundTransformation(Context context) {
        // Without a size, the corners use 4 dp.
        this(context, 4);
    }

    public RoundTransformation(Context context, int dp) {
        super(context);
        // Each instance keeps its own radius. For example, 4 dp at density 3.0 gives 12 px.
        this.radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are ignored, so the result keeps the source's size.
        return roundBitmap(pool,toTransform);
    }

    @Override
    public String getId() {
        // The radius is rounded to whole pixels in the id, so 12.4 and 12.0 px share one cache
        // key.
        return RoundTransformation.class.getName()+Math.round(radius);
    }

    private Bitmap roundBitmap(BitmapPool pool, Bitmap source) {
        if (source == null) return null;
        // A pooled bitmap of the same size is reused when available; otherwise a new one is
        // allocated. ARGB_8888 keeps an alpha channel so the cut corners can be transparent.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null){
            result= Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The CLAMP shader fills the rounded rectangle with the source pixels, and nothing is
        // drawn outside it, so the corners stay empty.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }
}
