/*
 * Holds the experiment feature configuration and reports fetch outcomes through a two-argument
 * reporter. The constructor builds a cache-backed feature component around a network data source
 * and applies any cached feature map without notifying. It then starts a stale-while-revalidate
 * fetch with separate success and failure handlers.
 */
package com.sdk.growthbook;

import callbacks.CallbackAdapter;

import com.sdk.growthbook.features.e_2;
import com.sdk.growthbook.network.d_2;
import com.sdk.growthbook.utils.FeatureRefreshStrategy;

import app.features.ExperimentConfig;
import app.features.FeatureOptions;

import es.bridavia.tienda.repository.remoteconfig.ExperimentMetricsReporter;

import app.solvirix.RemoteConfigEvent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import kotlin.ExceptionsKt;

import state.ExperimentState;

public final class a_2 {
   public final ExperimentConfig a;
   public final ExperimentMetricsReporter b;
   public final Map c;
   public final Map d;
   public final Map e;
   public final ExperimentState f;
   public final e_2 g;

   public a_2(ExperimentConfig cache, FeatureOptions options, ExperimentMetricsReporter callback, d_2 networkDispatcher, boolean enablePersistence) {
      this.a = cache;
      this.b = callback;
      this.c = kotlin.collections.MapsKt.emptyMap();
      this.d = kotlin.collections.MapsKt.emptyMap();
      this.e = kotlin.collections.MapsKt.emptyMap();
      GrowthBookSDK$FeaturesFetchResult[] results = GrowthBookSDK$FeaturesFetchResult.$VALUES;
      ExperimentState listeners = new ExperimentState(19, false);
      listeners.values = new LinkedHashSet<>();
      this.f = listeners;
      new ArrayList<>();
      new LinkedHashMap<>();
      this.g = new e_2(this, new com.sdk.growthbook.features.c_2(networkDispatcher, cache, options), enablePersistence, "FeatureCache_sdk-CLIENT_KEY_PLACEHOLDER");
      a_2 sdk = this.g.a_3;
      // Load previously cached features before the first fetch completes
      try {
         com.sdk.growthbook.features.a_2 cachedFeatures = this.g.a();
         if (cachedFeatures != null) {
            Map featureMap = cachedFeatures.a;
            if (featureMap != null) {
               // Notify is false, so b stores the cached map without calling the reporter.
               sdk.b(featureMap, false);
            }
         }
      } catch (Throwable error) {
         // A failed cache read is only logged, and construction goes on to the network fetch.
         error.getMessage();
         ExceptionsKt.printStackTrace(error);
      }
      // Mode 0 goes with the data source in the first callback adapter and mode 1 in the second.
      com.sdk.growthbook.features.d_2 successHandler = new com.sdk.growthbook.features.d_2(this.g, 0);
      com.sdk.growthbook.features.d_2 failureHandler = new com.sdk.growthbook.features.d_2(this.g, 1);
      com.sdk.growthbook.features.c_2 dataSource = this.g.b;
      // The data source builds the request for the stale-while-revalidate strategy and dispatches
      // it through its field a.
      dataSource.a.a(dataSource.a(FeatureRefreshStrategy.STALE_WHILE_REVALIDATE), new CallbackAdapter(dataSource, successHandler), new CallbackAdapter(failureHandler, 4));
   }

   public final void a(RemoteConfigEvent error) {
      GrowthBookSDK$FeaturesFetchResult[] results = GrowthBookSDK$FeaturesFetchResult.$VALUES;
      // The reporter receives FALSE with the error event.
      this.b.invoke(Boolean.FALSE, error);
   }

   public final void b(Map features, boolean notify) {
      // Throws on a null map before anything is stored; otherwise the whole map in the config is
      // replaced.
      features.getClass();
      this.a.features = features;
      // Only notified updates reach the reporter, as TRUE with a null error.
      if (notify) {
         GrowthBookSDK$FeaturesFetchResult[] results = GrowthBookSDK$FeaturesFetchResult.$VALUES;
         Boolean success = Boolean.TRUE;
         this.b.invoke(success, null);
      }
   }
}
