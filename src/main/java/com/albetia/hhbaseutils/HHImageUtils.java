/*
 * Shrinks an image in two steps. A power-of-two inSampleSize decode cuts memory while keeping both
 * sides at least the limits, then an exact aspect-preserving scale down follows, and the result is
 * saved as JPEG through FileUtil.
 */
package com.albetia.hhbaseutils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/**
 * 图片压缩
 */
public class HHImageUtils {
    private static final HHImageUtils instance = new HHImageUtils();

    private HHImageUtils() {
    }

    /**
     * workDir是压缩后图片存放的目录，不存在时创建
     */
    public static HHImageUtils getInstance(String workDir) {
        // The returned instance is shared and holds no state; this call only makes sure workDir
        // exists.
        FileUtil.mkdirs(workDir);
        return instance;
    }

    /**
     * 把srcPath缩小到不超过maxWidth×maxHeight（不放大），按quality存成JPEG到destPath；失败返回false
     */
    public boolean compressImage(String srcPath, int maxWidth, int maxHeight, String destPath, int quality) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return false;
        }
        int sample = 1;
        // For a 4000×3000 source and 1000×1000 limits the sample stops at 2 (2000×1500), because 4
        // would give 750 in height.
        while (options.outWidth / (sample * 2) >= maxWidth && options.outHeight / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null) {
            return false;
        }
        // The smaller ratio fits both sides, capped at 1 so nothing is enlarged: 2000×1500 scales
        // by 0.5 to 1000×750.
        float scale = Math.min(1f, Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight()));
        if (scale < 1f) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            bitmap.recycle();
            bitmap = scaled;
        }
        boolean saved = FileUtil.saveBitmap(null, bitmap, destPath, quality);
        bitmap.recycle();
        return saved;
    }
}
