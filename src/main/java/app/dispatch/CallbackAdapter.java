/*
 * One adapter class implements many single-method callback interfaces, so a single small object
 * can stand in for any of them. Each instance pairs a target with a kind. Methods that serve more
 * than one use switch on kind to decide how to cast target and which static helper or listener
 * method to call. Methods with only one use ignore kind and just cast target. An adapter is only
 * meaningful through the interface that matches its target: calling any other method casts target
 * to a type it is not, and throws ClassCastException.
 */
package app.dispatch;

import android.graphics.Canvas;
import android.view.View;

import app.accessibility.CommandArgs;
import app.accessibility.ViewCommand;
import app.entry.Entry;
import app.playback.ListenerCallback;
import app.playback.ValueCallback;
import app.player.FormatGroup;
import app.player.PlayerChange;
import app.player.PlayerCommands;
import app.player.PlayerListener;
import app.player.PlayerMetadata;
import app.supply.InstanceSupplier;
import app.text.TextUpdate;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.common.collect.ImmutableList;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener;
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

import java.lang.reflect.Constructor;
import java.util.concurrent.CountDownLatch;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.sse.EventSource;
import okhttp3.sse.EventSourceListener;
import okhttp3.sse.EventSources;

public final class CallbackAdapter implements AutocompletedAddressListPresenter, EventSource.Factory, ListenerCallback, ValueCallback, com.amplitude.core.diagnostics.j_2, InstanceSupplier, SynchronizationGuard.CriticalSection, ViewCommand, MaterialShapeDrawable.OnCornerSizeChangeListener, CanvasCompat.CanvasOperation, Deferred.DeferredHandler, Continuation, SuccessContinuation, ObjectConstructor {

    /**
     * Chooses the branch in construct, execute, get, handle, invoke, run and then(Task). Every
     * other method ignores it.
     */
    public final int kind;
    /**
     * Holds the receiver or value that each method casts to the type its branch expects.
     */
    public final Object target;

    public CallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    /**
     * target must be an ImmutableList.Builder. Each event is cast to Entry and appended, so the
     * builder collects entries in call order.
     */
    @Override
    public void accept(Object event) {
        ((ImmutableList.Builder) target).add((Entry) event);
    }
    /**
     * Builds one InvoiceRepositoryImpl per format in the group. Each gets the format's position
     * and its matching trackIndices entry, so trackIndices needs group.length entries.
     */
    @Override
    public ImmutableList buildTracks(int groupIndex, FormatGroup group, int[] trackIndices) {
        AddressPickerView addressPickerView = (AddressPickerView) target;
        com.google.common.collect.ImmutableList.Builder builder = ImmutableList.builder();
        for (int i2 = 0; i2 < group.length; i2++) {
            builder.add(new InvoiceRepositoryImpl(groupIndex, group, i2, addressPickerView, trackIndices[i2]));
        }
        return builder.build();
    }
    /**
     * Kind 28 treats target as a Class. Any other kind treats it as a Constructor.
     */
    @Override
    public Object construct() {
        switch (kind) {
            case 28: {
                return ConstructorConstructor.e((Class) target);
            }
            default: {
                return ConstructorConstructor.s((Constructor) target);
            }
        }
    }
    /**
     * Kinds 13 and 14 call the store's own method directly. Kind 15 passes target to an Uploader
     * helper. Any other kind passes it to a WorkInitializer helper.
     */
    @Override
    public Object execute() {
        switch (kind) {
            case 13: {
                return ((EventStore) target).cleanUp();
            }
            case 14: {
                return ((ClientHealthMetricsStore) target).loadClientMetrics();
            }
            case 15: {
                return Uploader.c((Uploader) target);
            }
            default: {
                return WorkInitializer.a((WorkInitializer) target);
            }
        }
    }
    /**
     * Kind 10 casts target to one storage type and any other kind to the other. Both branches then
     * make the same nested call and return its result.
     */
    public com.amplitude.core.diagnostics.i get() {
        switch (kind) {
            case 10: {
                return ((com.amplitude.android.storage.b_2) target).a.d();
            }
            default: {
                return ((com.amplitude.android.storage.c_2) target).a.d();
            }
        }
    }
    /**
     * Kind 21 hands the provider to the native-component proxy helper. Any other kind casts target
     * to CrashlyticsRemoteConfigListener and passes it with the provider to the remote-config
     * helper.
     */
    @Override
    public void handle(Provider event) {
        switch (kind) {
            case 21: {
                CrashlyticsNativeComponentDeferredProxy.b((CrashlyticsNativeComponentDeferredProxy) target, event);
                break;
            }
            default: {
                RemoteConfigDeferredProxy.a((CrashlyticsRemoteConfigListener) target, event);
                break;
            }
        }
    }
    /**
     * Here target is the value to deliver and event is the PlayerListener that receives it. Each
     * kind forwards that value to a different listener method.
     */
    @Override
    public void invoke(Object event) {
        switch (kind) {
            case 2: {
                PlayerMetadata metadata = (PlayerMetadata) target;
                PlayerListener listener = (PlayerListener) event;
                listener.onMetadata(metadata);
                return;
            }
            case 3: {
                PlayerChange change = (PlayerChange) target;
                PlayerListener listener = (PlayerListener) event;
                listener.onChange(change);
                return;
            }
            case 4: {
                TextUpdate textUpdate = (TextUpdate) target;
                PlayerListener listener = (PlayerListener) event;
                listener.onText(textUpdate);
                return;
            }
            // Like kind 2, this calls onMetadata. The difference is that it reads the metadata
            // from a nested field of its source object instead of using target itself.
            case 5: {
                androidx.media3.exoplayer.e0 source = (androidx.media3.exoplayer.e0) target;
                PlayerListener listener = (PlayerListener) event;
                listener.onMetadata(source.a.T);
                return;
            }
            // Every kind other than 2, 3, 4 and 5 lands here, so target must then be
            // PlayerCommands.
            default: {
                PlayerCommands availableCommands = (PlayerCommands) target;
                PlayerListener listener = (PlayerListener) event;
                listener.onCommands(availableCommands);
                return;
            }
        }
    }
    /**
     * target must be a Call.Factory. The request and listener are passed on to the helper
     * unchanged.
     */
    @Override
    public EventSource newEventSource(Request request, EventSourceListener eventSourceListener) {
        return EventSources.a((Call.Factory) target, request, eventSourceListener);
    }
    /**
     * Passes the new corner size on, with the button held in target, to a MaterialButton helper.
     */
    @Override
    public void onCornerSizeChange(float f) {
        MaterialButton.b((MaterialButton) target, f);
    }
    /**
     * Only the view reaches the helper, and the helper's boolean is returned as is.
     */
    @Override
    public boolean perform(View f, CommandArgs i2) {
        return BottomSheetDragHandleView.c((BottomSheetDragHandleView) target, f);
    }
    /**
     * Kind 19 draws through the MaskableFrameLayout helper. Any other kind draws through the
     * NavigationView helper.
     */
    @Override
    public void run(Canvas co2) {
        switch (kind) {
            case 19: {
                MaskableFrameLayout.b((MaskableFrameLayout) target, co2);
                return;
            }
            default: {
                NavigationView.a((NavigationView) target, co2);
                return;
            }
        }
    }
    /**
     * Kinds 23, 24 and 25 pass the finished task, along with target, to their own helper. Any
     * other kind treats target as a SuccessContinuation.
     */
    @Override
    public Object then(Task task) {
        switch (kind) {
            case 23: {
                return SessionReportingCoordinator.b((SessionReportingCoordinator) target, task);
            }
            case 24: {
                return Utils.a((CountDownLatch) target, task);
            }
            case 25: {
                return CrashlyticsWorker.d((Runnable) target, task);
            }
            default: {
                return CrashlyticsWorker.e((SuccessContinuation) target, task);
            }
        }
    }
    /**
     * Ignores kind and target and returns a fresh object on every call.
     */
    @Override
    public Object create() {
        return new com.bumptech.glide.c_2();
    }
    /**
     * target must be the FetchResponse, and info is cast to ConfigContainer before both go to the
     * fetch handler helper.
     */
    @Override
    public Task then(Object info) {
        return ConfigFetchHandler.b((ConfigFetchHandler.FetchResponse) target, (ConfigContainer) info);
    }

}
