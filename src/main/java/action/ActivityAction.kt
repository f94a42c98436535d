package action

import androidx.fragment.app.Fragment
import androidx.core.os.bundleOf
import es.bridavia.tienda.modules.video.activity.VideoPlayerActivity
import es.bridavia.tienda.modules.video.fragment.VideoPlayerFragment

/**
 * Builds an activity's content fragment. Kind 23: the video player's, with the video's address and
 * its product from the activity's extras as arguments.
 */
class ActivityAction(val activity: VideoPlayerActivity, val kind: Int) : () -> Fragment {
    override fun invoke(): Fragment = VideoPlayerFragment().apply {
        arguments = bundleOf(
            VideoPlayerActivity.EXTRA_URL_VIDEO to this@ActivityAction.activity.intent.getStringExtra(VideoPlayerActivity.EXTRA_URL_VIDEO),
            VideoPlayerActivity.EXTRA_PRODUCT_ID to this@ActivityAction.activity.intent.getStringExtra(VideoPlayerActivity.EXTRA_PRODUCT_ID),
        )
    }
}
