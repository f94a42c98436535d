package video

import analytics.events.SingleValueEvent
import android.content.Intent
import android.view.View
import es.bridavia.tienda.modules.sections.renderers.HomeVideoRenderer
import es.bridavia.tienda.modules.video.activity.VideoPlayerActivity

/**
 * The home video row's taps: kind 0, the video itself, opens it full screen (tracked as a video click); any
 * other kind, the detail link, opens the video's section.
 */
class VideoClickListener(val renderer: HomeVideoRenderer, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val item = renderer.item ?: return
        if (kind == 0) {
            renderer.tracker.track(SingleValueEvent(item.getTitle(), 17))
            view.context.startActivity(
                Intent(view.context, VideoPlayerActivity::class.java)
                    .putExtra(VideoPlayerActivity.EXTRA_URL_VIDEO, item.videoUrl)
                    .putExtra(VideoPlayerActivity.EXTRA_PRODUCT_ID, item.items.firstOrNull()?.orderLine?.product?.id)
            )
        } else {
            renderer.itemFactory(item.carouselId, item.getTitle())
        }
    }
}
