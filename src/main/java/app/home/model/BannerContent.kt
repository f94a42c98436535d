package app.home.model

import kotlinx.serialization.Serializable

/**
 * title may be null; items may be empty.
 */
@Serializable
data class BannerContent(
    val items: List<HomeBanner>,
    val title: String?
)
