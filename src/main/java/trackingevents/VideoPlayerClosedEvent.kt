package trackingevents

import analytics.NamedProperties

/** The full-screen video closed: which video, of which product, and whether it was played. */
class VideoPlayerClosedEvent(
    val productId: String,
    val urlVideo: String,
    val played: Boolean,
) : NamedProperties() {
    override val name: String get() = "video_player_close"

    override val properties: Map<String, Any?>
        get() = mapOf("product_id" to productId, "url_video" to urlVideo, "played" to played)
}
