package es.bridavia.tienda.analytics.common

import java.io.Serializable

data class ProductEventProperties(
    val position: Int,
    val sectionId: String? = null,
    val sectionName: String? = null,
    val sectionPosition: Int? = null,
    val page: String? = null,
    val campaign: String? = null,
    /** The id the product's events are tracked under (the sectioned lists set it). */
    val trackId: String? = null,
): Serializable {
    /**
     * Prefers sectionId and falls back to sectionName only when the id is null.
     */
    val section: String? = sectionId ?: sectionName

    /**
     * The form the Java callers build it with: the mask's bits 1 to 5 say which of the optional
     * values take their default (null).
     */
    constructor(position: Int, sectionId: String?, sectionName: String?, sectionPosition: Int?, page: String?, campaign: String?, mask: Int) : this(
        position,
        if (mask and 2 != 0) null else sectionId,
        if (mask and 4 != 0) null else sectionName,
        if (mask and 8 != 0) null else sectionPosition,
        if (mask and 16 != 0) null else page,
        if (mask and 32 != 0) null else campaign,
    )

    /** The product's place in its list, under the name the click events read it by. */
    val order: Int get() = position

    /** The product's place in its section, as the impression trackers check it (SwitchFunction 0/16). */
    val positionInSection: Int? get() = position

    /** The same place, as the lists hand it to their interaction tracking (SwitchFunction 15). */
    val source: Int get() = position
}
