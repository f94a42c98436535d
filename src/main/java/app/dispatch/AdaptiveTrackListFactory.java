/*
 * Builds, for one format group, an immutable list with one InvoiceAutomationRepositoryImpl per
 * format in that group. All entries share a single DiffUtils made from the owner and config, and
 * all get the same value taken from indices at the group's position. The constructor only stores
 * its four arguments, and buildTracks reads them on every call.
 */
package app.dispatch;

import app.player.FormatGroup;

import com.google.common.collect.ImmutableList;

public final class AdaptiveTrackListFactory implements AutocompletedAddressListPresenter {
    public final AddressPickerView config;
    public final int[] indices;
    public final TrackOwner owner;
    public final boolean useCache;

    public AdaptiveTrackListFactory(TrackOwner trackOwner, AddressPickerView addressPickerView, boolean useCache, int[] indices) {
        this.owner = trackOwner;
        this.config = addressPickerView;
        this.useCache = useCache;
        this.indices = indices;
    }

    @Override // app.dispatch.AutocompletedAddressListPresenter
    public final ImmutableList buildTracks(int i, FormatGroup group, int[] trackIndices) {
        TrackOwner trackOwner = this.owner;
        // Throws NullPointerException here when owner is null, before any list entry is built.
        trackOwner.getClass();
        AddressPickerView addressPickerView = this.config;
        DiffUtils diffUtils = new DiffUtils(trackOwner, addressPickerView);
        // indices must have an entry at the group index, or this throws
        // ArrayIndexOutOfBoundsException.
        int i2 = this.indices[i];
        ImmutableList.Builder builder = ImmutableList.builder();
        // trackIndices must be at least group.length long, since each format's position reads its
        // own entry.
        for (int i3 = 0; i3 < group.length; i3++) {
            builder.add(new InvoiceAutomationRepositoryImpl(i, group, i3, addressPickerView, trackIndices[i3], this.useCache, diffUtils, i2));
        }
        return builder.build();
    }
}
