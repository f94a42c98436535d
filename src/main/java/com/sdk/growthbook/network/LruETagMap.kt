package com.sdk.growthbook.network

import java.util.LinkedHashMap

// Access-ordered map that drops its least recently used entry once it holds more than 100 entries
class LruETagMap(initialCapacity: Int) :
    LinkedHashMap<String, String>(initialCapacity, 0.75f, true) {

    /**
     * Checked after every put, so the map goes back to 100 entries as soon as a 101st is added.
     */
    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, String>): Boolean =
        size > 100
}
