/*
 * Builds one VideoTrack per format in a group and flags each track by whether its size is within a
 * viewport-based limit. A first pass finds the smallest pixel count among formats that still cover
 * the viewport, after fitting each format to it with the aspect ratio kept. A second pass builds
 * the tracks and flags those at or below that count. The viewport comes from maxSize when it is
 * set, otherwise from the config.
 */
package app.dispatch;

import android.graphics.Point;

import app.playback.MediaUtil;
import app.player.FormatGroup;
import app.player.TrackFormat;

import com.google.common.collect.ImmutableList;

public final class VideoTrackListFactory implements AutocompletedAddressListPresenter {
    public final AddressPickerView config;
    public final int[] groupIndices;
    public final String groupId;
    public final Point maxSize;

    public VideoTrackListFactory(AddressPickerView addressPickerView, String groupId, int[] groupIndices, Point point) {
        this.config = addressPickerView;
        this.groupId = groupId;
        this.groupIndices = groupIndices;
        this.maxSize = point;
    }

    @Override // app.dispatch.AutocompletedAddressListPresenter
    public final ImmutableList buildTracks(int i, FormatGroup group, int[] trackIndices) {
        AddressPickerView addressPickerView = this.config;
        int i2 = this.groupIndices[i];
        Point point = this.maxSize;
        // A non-null maxSize replaces the config's viewport size in both dimensions.
        int i3 = point != null ? point.x : addressPickerView.viewportWidth;
        int i4 = point != null ? point.y : addressPickerView.viewportHeight;
        boolean z2 = addressPickerView.orientationMayChange;
        // Smallest pixel count among formats that still fill about 98% of the viewport
        int i6 = Integer.MAX_VALUE;
        // A dimension of Integer.MAX_VALUE means there is no limit. The threshold then stays at
        // MAX_VALUE, and every format is flagged.
        if (i3 != Integer.MAX_VALUE && i4 != Integer.MAX_VALUE) {
            for (int i7 = 0; i7 < group.length; i7++) {
                TrackFormat format = group.formats[i7];
                int i8 = format.width;
                int i9 = format.height;
                if (i8 > 0 && i9 > 0) {
                    int i10;
                    int i11;
                    // When orientation may change and the format's landscape-ness differs from the
                    // viewport's, width and height are swapped before fitting.
                    if (z2 && (i8 > i9) != (i3 > i4)) {
                        i10 = i4;
                        i11 = i3;
                    } else {
                        i11 = i4;
                        i10 = i3;
                    }
                    int i16 = i8 * i11;
                    int i17 = i9 * i10;
                    // Fits the format inside the viewport, keeping its aspect ratio. For example,
                    // 1920x1080 in 1280x1280 gives 2457600 >= 1382400, so the fitted size is 1280
                    // x ceil(1382400/1920) = 1280x720.
                    Point point2 = i16 >= i17 ? new Point(i10, MediaUtil.ceilDivide(i17, i8)) : new Point(MediaUtil.ceilDivide(i16, i9), i11);
                    int i18 = format.width;
                    int i12 = i18 * i9;
                    // In that example the format passes, since 1920 >= 1254 and 1080 >= 705, both
                    // rounded down from 98%. Its 2073600 pixels become the threshold unless a
                    // smaller passing format is found.
                    if (i18 >= ((int) (point2.x * 0.98f)) && i9 >= ((int) (point2.y * 0.98f)) && i12 < i6) {
                        i6 = i12;
                    }
                }
            }
        }
        ImmutableList.Builder builder = ImmutableList.builder();
        for (int i13 = 0; i13 < group.length; i13++) {
            TrackFormat format2 = group.formats[i13];
            int i14 = format2.width;
            int height;
            // An unknown width or height of -1 makes the pixel count -1.
            int i15 = (i14 == -1 || (height = format2.height) == -1) ? -1 : i14 * height;
            // A format with a -1 pixel count is flagged only when no threshold was found.
            boolean z = i6 == Integer.MAX_VALUE || i15 != -1 && i15 <= i6;
            builder.add(new VideoTrack(i, group, i13, addressPickerView, trackIndices[i13], this.groupId, i2, z));
        }
        return builder.build();
    }
}
