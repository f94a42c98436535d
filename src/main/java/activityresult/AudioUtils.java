/*
 * Static helpers over Android platform APIs. getDirectPlaybackCapabilities collects the
 * direct-playback encodings and channel masks an AudioManager reports for given attributes into a
 * format-to-mask-set map, then turns each entry into one profile object for the returned
 * capabilities. The others pick the first routed device, read the photo picker's selection limit,
 * or wrap accessibility-node and Bundle getters.
 */
package activityresult;

import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioProfile;
import android.os.Build;
import android.os.Bundle;
import android.os.ext.SdkExtensions;
import android.provider.MediaStore;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.primitives.Ints;

import androidx.activity.result.ActivityResult;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import m1.m0_2;

public abstract class AudioUtils {
    public static t1.c_2 getDirectPlaybackCapabilities(AudioManager audioManager, j1.e_2 audioAttributes, ImmutableList immutableList, List list) {
        List<AudioProfile> directProfilesForAttributes = audioManager.getDirectProfilesForAttributes(audioAttributes.a());
        Object defaults = t1.c_2.e;
        // Keyed by encoding format; each value is the union of channel masks seen for that format,
        // so a format reported by several profiles ends up as one entry.
        HashMap masksByFormat = new HashMap();
        List defaultMasks = Ints.asList(12);
        // ENCODING_PCM_16BIT is always available with CHANNEL_OUT_STEREO
        masksByFormat.put(2, new HashSet(defaultMasks));
        int index = 0;
        while (index < directProfilesForAttributes.size()) {
            AudioProfile audioProfile = directProfilesForAttributes.get(index);
            // skip IEC 61937 encapsulated profiles
            if (audioProfile.getEncapsulationType() == 1) {
                index++;
            } else {
                int format = audioProfile.getFormat();
                // Only formats accepted by this check or present in the known-format map are kept;
                // any other format is dropped without error.
                if (m0_2.G(format) || t1.c_2.h.containsKey(Integer.valueOf(format))) {
                    // Merging into the existing HashSet drops repeats: a format first seen with
                    // masks {a, b} and later with {a} keeps {a, b}.
                    if (masksByFormat.containsKey(Integer.valueOf(format))) {
                        Preconditions.checkNotNull((Set) masksByFormat.get(Integer.valueOf(format))).addAll(Ints.asList(audioProfile.getChannelMasks()));
                    } else {
                        masksByFormat.put(Integer.valueOf(format), new HashSet(Ints.asList(audioProfile.getChannelMasks())));
                    }
                }
                index++;
            }
        }
        // One profile object is built per map entry; the stereo default under format 2 is never
        // removed, so the list always has at least one entry.
        ImmutableList.Builder builder = ImmutableList.builder();
        for (Map.Entry entry : (Set<Map.Entry>) masksByFormat.entrySet()) {
            Object profileDefaults = t1.b_2.d;
            int format = ((Integer) entry.getKey()).intValue();
            Set masks = (Set) entry.getValue();
            builder.add(new t1.b_2(masks, format));
        }
        return new t1.c_2(builder.build(), immutableList, list);
    }

    public static AudioDeviceInfo getFirstAudioDevice(AudioManager audioManager, j1.e_2 audioAttributes) {
        List<AudioDeviceInfo> audioDevicesForAttributes = Preconditions.checkNotNull(audioManager).getAudioDevicesForAttributes(audioAttributes.a());
        // When no device is routed for these attributes the result is null rather than an
        // exception, so callers must null-check.
        if (audioDevicesForAttributes.isEmpty()) {
            return null;
        }
        return audioDevicesForAttributes.get(0);
    }

    public static int getPickImagesMaxLimit() {
        int sdkInt = Build.VERSION.SDK_INT;
        // The platform limit is queried on API 33 and later, or on API 30 to 32 when the R
        // extension level is at least 2; elsewhere Integer.MAX_VALUE stands for no
        // platform-imposed cap.
        if (sdkInt >= 33 || sdkInt >= 30 && SdkExtensions.getExtensionVersion(30) >= 2) {
            return MediaStore.getPickImagesMaxLimit();
        }
        return Integer.MAX_VALUE;
    }

    public static String getNodeUniqueId(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getUniqueId();
    }

    public static boolean isNodeTextSelectable(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.isTextSelectable();
    }

    public static Object getParcelableFromBundle(Bundle bundle, String key) {
        return bundle.getParcelable(key, ActivityResult.class);
    }
}
