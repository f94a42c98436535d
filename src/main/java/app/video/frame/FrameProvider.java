/*
 * Source of video frames: it reports readiness, returns a bitmap for a frame time within a
 * rectangle, measures the image at a URI, and can be recycled.
 */
package app.video.frame;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;

import java.io.IOException;

public interface FrameProvider {

  boolean isReady();

  Bitmap getFrame(int frameTime, Rect size);

  Point getImageSize(Context context, Uri uri) throws PackageManager.NameNotFoundException, IOException;

  void recycle();
}
