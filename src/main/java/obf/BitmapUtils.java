package obf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

/** Turns an NV21 camera frame into an upright bitmap. */
public final class BitmapUtils {

    private BitmapUtils() {
    }

    /** The frame as a bitmap turned by its rotation, or null when it can't be decoded. */
    public static Bitmap getBitmap(ByteBuffer data, FrameMetadata metadata) {
        data.rewind();
        byte[] bytes = new byte[data.limit()];
        data.get(bytes, 0, bytes.length);
        YuvImage image = new YuvImage(bytes, ImageFormat.NV21, metadata.width, metadata.height, null);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        image.compressToJpeg(new Rect(0, 0, metadata.width, metadata.height), 80, stream);
        byte[] jpeg = stream.toByteArray();
        Bitmap bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        if (bitmap == null || metadata.rotation == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(metadata.rotation);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
