/*
 * Serializable holder that pairs a list of HomeBanner items with an optional title.
 */
package app.home.model

import kotlinx.serialization.Serializable

@Serializable
data class BannerContent(
    @JvmField val items: List<HomeBanner>,
    @JvmField val title: String?
)
