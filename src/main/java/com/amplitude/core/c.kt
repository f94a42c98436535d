package com.amplitude.core

import io.github.centrifugal.centrifuge.Client
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The chat's socket connection (the chat repository's connectionState): b is the stream of the
 * chat's publications as JSON text, e the socket client while one is connected (none until the
 * socket connects; the chat works over its HTTP calls without it).
 */
class c {
    @JvmField
    val publications = MutableSharedFlow<String>(extraBufferCapacity = 64)

    val b: Flow<String> get() = publications

    @JvmField
    var e: Client? = null
}
