/*
 * Attaches a listener to a Glide drawable request that turns its two outcomes into the
 * SizeCallbacks' parameterless callbacks, so the caller learns whether the image arrived without
 * handling Glide's listener types.
 */
package com.bumptech.glide

import android.graphics.drawable.Drawable
import app.imageview.SizeCallbacks
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/** Reports the request's outcome: onLoaded once the image is ready, onFailed when it could not load. */
fun RequestBuilder<Drawable>.z(callbacks: SizeCallbacks): RequestBuilder<Drawable> =
    listener(object : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean,
        ): Boolean {
            callbacks.onFailed.invoke()
            // Returning false lets Glide go on as usual and hand the failure to the target; true
            // would mean the listener handled it.
            return false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean,
        ): Boolean {
            callbacks.onLoaded.invoke()
            // onLoaded runs before the target gets the drawable, and false lets Glide deliver it
            // to the target as usual.
            return false
        }
    })
