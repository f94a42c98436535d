/*
 * Reads the rear camera's preview and picture sizes as strings from the default SharedPreferences,
 * using keys from string resources, and parses both into a SizePair. Any exception while reading
 * or parsing either value makes it return null, so callers need a fallback when no valid sizes are
 * saved.
 */
package obf;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.android.gms.common.images.Size;

import es.welnoria.security.R;

public final class PreviewSizeReader {

    public static CameraController.SizePair readSizes(Context context) {
        String previewSizeKey = context.getString(R.string.pref_key_rear_camera_preview_size);
        String pictureSizeKey = context.getString(R.string.pref_key_rear_camera_picture_size);

        CameraController.SizePair sizePair;
        try {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            String previewSize = preferences.getString(previewSizeKey, null);
            Size preview = Size.parseSize(previewSize);
            String pictureSize = preferences.getString(pictureSizeKey, null);
            sizePair = new CameraController.SizePair(preview, Size.parseSize(pictureSize));
        } catch (Exception e) {
            return null;
        }

        return sizePair;
    }
}
