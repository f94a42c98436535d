package videolistener

import androidx.media3.common.Player
import es.bridavia.tienda.modules.video.fragment.VideoPlayerFragment

/** The video player's playback (kind 1): once the video plays, the screen notes it (its close event reports it). */
class VideoPlayerListener(val fragment: VideoPlayerFragment, val kind: Int) : Player.Listener {
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (isPlaying) fragment.played = true
    }
}
