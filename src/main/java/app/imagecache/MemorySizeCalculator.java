package app.imagecache;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import app.metrics.ExperimentState;

/**
 * Holds what is needed to size the bitmap pool and memory cache: the context, the activity manager,
 * the display metrics and the number of screens the bitmap pool may hold.
 */
public final class MemorySizeCalculator {

  /**
   * Four screens below API 26 (O), one screen from API 26 on.
   */
  public static final int DEFAULT_BITMAP_POOL_SCREENS =
      Build.VERSION.SDK_INT < Build.VERSION_CODES.O ? 4 : 1;

  public final Context context;

  public final ExperimentState displayMetrics;
  public final ActivityManager activityManager;

  public float bitmapPoolScreens = DEFAULT_BITMAP_POOL_SCREENS;

  public MemorySizeCalculator(Context context) {
    this.context = context;
    // Needed for the low-RAM check below, which runs only on API 26 and up.
    this.activityManager =
        (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    this.displayMetrics =
        new ExperimentState((context.getResources().getDisplayMetrics()), 3);

    // Low-RAM devices get no bitmap pool screens.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && activityManager.isLowRamDevice()) {
      this.bitmapPoolScreens = 0f;
    }
  }

}
