/*
 * Wraps one video product as a home section, shortening its toString.
 */
package app.home.model

import kotlinx.serialization.Serializable

@Serializable
data class VideoSection(val value: HomeVideoProduct) : HomeSection {
    override fun toString(): String = "Video(value=$value)"
}
