/*
 * Home section holding serializable banner content; the secondary constructor builds that content
 * from a title and items, passing items first.
 */
package app.home.model

import kotlinx.serialization.Serializable

@Serializable
data class Banner(
    val content: BannerContent
) : HomeSection {
    constructor(title: String?, items: List<HomeBanner>) : this(BannerContent(items, title))
}
