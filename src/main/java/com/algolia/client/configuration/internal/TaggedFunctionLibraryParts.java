/*
 * Runs one tagged callback per kind: each case casts first, second and input to the types its kind
 * expects, does its work and returns Unit (done), except kind 21, which returns the editor call's
 * result. Kind 0 installs plugins on a ktor HttpClient configuration, adding logging and
 * compression only when the request context asks for them. Kinds 1 and 2 color AboutLibraries list
 * holders from a TypedArray, with each color falling back to a theme-resolved value. Kind 17
 * copies TLS settings from the CIO engine into a builder; kinds 18 and 19 pass a failure cause on
 * to two byte channels; the default removes a Sentry replay task from its handler.
 */
package com.algolia.client.configuration.internal;

// Library code that R8 merged into TaggedFunction: kind 0 (the Algolia client's ktor HttpClient
// configuration: content negotiation, logging, compression), kinds 1 and 2 (AboutLibraries' list
// holders styled from the theme), kinds 17-19 (ktor CIO engine and byte channels), kind 21 (okhttp
// DiskLruCache editor) and the default (Sentry session replay); the libraries run their own copies,
// no app code builds these kinds. Moved here verbatim from TaggedFunction.java; left out of the build
// (pom.xml, "left out on purpose").
import ui.TaggedWrapper;
import android.content.res.TypedArray;
import dialogs.TaggedCallback;
import androidx.core.content.ContextCompat;
import libraryviews.LibraryHeaderHolder;
import libraryviews.LibraryItemHolder;
import logs.PluginLogger;
import replay.ReplayCallbacks;
import requests.ApiRequestContext;
import themes.ThemeColors;
import com.algolia.client.configuration.CompressionType;
import com.google.android.material.card.MaterialCardView;
import es.bridavia.tienda.modules.section.SectionActions;
import io.ktor.client.plugins.logging.LogLevel;
import io.ktor.client.plugins.logging.q_2;
import io.ktor.client.plugins.m0_2;
import io.ktor.client.plugins.q0_2;
import java.io.IOException;
import okhttp3.internal.cache.DiskLruCache;
import kotlin.collections.CollectionsKt;

         /**
          * Installs content negotiation first; logging and compression are each added only when
          * their setting asks for them.
          */
         case 0: {
            ApiRequestContext requestContext = (ApiRequestContext) first;
            TaggedWrapper wrapper = (TaggedWrapper) second;
            io.ktor.client.c_2 config = (io.ktor.client.c_2) input;
            // getClass() only makes a null configuration throw NullPointerException before any
            // plugin is installed.
            config.getClass();
            config.a(io.ktor.client.plugins.contentnegotiation.d_2.d, new ClientPluginSetup(requestContext, 0));
            // At LogLevel.NONE no logging plugin is installed at all; any other level installs it
            // with the request context.
            if ((LogLevel) requestContext.logLevel != LogLevel.NONE) {
               config.a(q_2.c, new ClientPluginSetup(requestContext, 1));
            }
            config.a(q0_2.b, new TaggedCallback(wrapper, 2));
            config.a(m0_2.b, new SectionActions(14));
            ClientRequestSetup requestSetup = new ClientRequestSetup(requestContext, 2);
            PluginLogger logger = e_2.a;
            config.a(io.ktor.client.plugins.d_2.b, new f_2(requestSetup, 1));
            config.g = true;
            // Only CompressionType.GZIP adds the compression plugin; any other value leaves
            // requests uncompressed by it.
            if ((CompressionType) requestContext.compression == CompressionType.GZIP) {
               config.a(CompressionPlugin.INSTANCE, new SectionActions(14));
            }
            return done;
         }
         case 1: {
            LibraryHeaderHolder holder = (LibraryHeaderHolder) first;
            Context context = (Context) second;
            // TypedArray indices used here: 3 for the title, 2 for version and license, 1 for the
            // divider, 7 for website, source and content.
            TypedArray array = (TypedArray) input;
            array.getClass();
            holder.titleView.setTextColor(array.getColorStateList(3));
            holder.versionView.setTextColor(array.getColorStateList(2));
            holder.licenseView.setTextColor(array.getColorStateList(2));
            // TypedArray.getColor returns the fallback only when index 1 is not set; the fallback
            // is ThemeColors.resolve of the divider attribute, given the light divider color
            // resource as its own default.
            holder.dividerView.setBackgroundColor(array.getColor(1,
                  ThemeColors.resolve(es.bridavia.tienda.R.attr.aboutLibrariesDescriptionDivider, context,
                  ContextCompat.getColor(context,
                  es.bridavia.tienda.R.color.about_libraries_dividerLight_openSource))));
            holder.websiteView.setTextColor(array.getColorStateList(7));
            holder.sourceView.setTextColor(array.getColorStateList(7));
            holder.contentView.setTextColor(array.getColorStateList(7));
            return done;
         }
         case 2: {
            LibraryItemHolder holder = (LibraryItemHolder) first;
            Context context = (Context) second;
            TypedArray array = (TypedArray) input;
            array.getClass();
            MaterialCardView card = holder.card;
            // Indices used here: 0 for the card background, 6 for the name, 5 for creator,
            // description, version and license, and 4 for both dividers.
            card.setCardBackgroundColor(array.getColor(0,
                  ThemeColors.resolve(es.bridavia.tienda.R.attr.aboutLibrariesCardBackground, context,
                  ContextCompat.getColor(context, es.bridavia.tienda.R.color.about_libraries_card))));
            holder.rippleColor = card.getRippleColor();
            holder.nameView.setTextColor(array.getColorStateList(6));
            holder.creatorView.setTextColor(array.getColorStateList(5));
            holder.headerDivider.setBackgroundColor(array.getColor(4,
                  ThemeColors.resolve(es.bridavia.tienda.R.attr.aboutLibrariesOpenSourceDivider, context,
                  ContextCompat.getColor(context,
                  es.bridavia.tienda.R.color.about_libraries_dividerLight_openSource))));
            holder.descriptionView.setTextColor(array.getColorStateList(5));
            holder.bottomDivider.setBackgroundColor(array.getColor(4,
                  ThemeColors.resolve(es.bridavia.tienda.R.attr.aboutLibrariesOpenSourceDivider, context,
                  ContextCompat.getColor(context,
                  es.bridavia.tienda.R.color.about_libraries_dividerLight_openSource))));
            holder.versionView.setTextColor(array.getColorStateList(5));
            holder.licenseView.setTextColor(array.getColorStateList(5));
            return done;
         }
         case 17: {
            io.ktor.client.engine.cio.h_2 engine = (io.ktor.client.engine.cio.h_2) first;
            io.ktor.network.sockets.e_2 socketAddress = (io.ktor.network.sockets.e_2) second;
            io.ktor.network.tls.o tlsBuilder = (io.ktor.network.tls.o) input;
            tlsBuilder.getClass();
            // Settings are read from the engine's configured TLS block and written into the
            // per-connection builder.
            io.ktor.network.tls.o source = engine.e.b;
            source.getClass();
            // Appends the source's entries to the builder's list instead of replacing them, while
            // the cipher suites below replace the builder's list outright.
            CollectionsKt.addAll(tlsBuilder.a, source.a);
            List cipherSuites = source.b;
            cipherSuites.getClass();
            tlsBuilder.b = cipherSuites;
            String serverName = source.c;
            tlsBuilder.c = serverName;
            // Fall back to the host being connected to when no server name is configured.
            if (serverName == null) {
               serverName = socketAddress.a.getHostName();
               serverName.getClass();
            }
            tlsBuilder.c = serverName;
            return done;
         }
         case 18: {
            io.ktor.utils.io.p_2 reader = (io.ktor.utils.io.p_2) first;
            io.ktor.utils.io.h_2 channel = (io.ktor.utils.io.h_2) second;
            Throwable cause = (Throwable) input;
            // A null cause means the reader finished without error, so neither side is touched.
            if (cause != null) {
               io.ktor.utils.io.q_2.e(reader, cause);
               io.ktor.utils.io.q_2.e(channel, cause);
            }
            return done;
         }
         case 19: {
            io.ktor.utils.io.h_2 channel = (io.ktor.utils.io.h_2) first;
            io.ktor.utils.io.h_2 otherChannel = (io.ktor.utils.io.h_2) second;
            Throwable cause = (Throwable) input;
            // Both channels receive the same cause, so a failure on one side also ends the other.
            if (cause != null) {
               channel.b(cause);
               otherChannel.b(cause);
            }
            return done;
         }
         case 21:
            /**
             * Hands back whatever the editor call returns instead of done.
             */
            return DiskLruCache.Editor.a((DiskLruCache) first, (DiskLruCache.Editor) second, (IOException) input);
         /**
          * Any kind not listed above lands here, so an unexpected type value is treated as replay
          * cleanup; the cause is not read.
          */
         default: {
            ReplayCallbacks callbacks = (ReplayCallbacks) first;
            io.sentry.android.replay.util.c_2 task = (io.sentry.android.replay.util.c_2) second;
            Throwable cause = (Throwable) input;
            // Removing the task keeps the handler from running it after this point.
            callbacks.handler.removeCallbacks(task);
            return done;
         }
