package playback

import androidx.media3.common.ForwardingPlayer
import androidx.media3.common.Player

/** The video player's player: it forwards to [d], the player it wraps; B adds a listener. */
class ForwardingVideoPlayer(@JvmField val d: Player, val kind: Int) : ForwardingPlayer(d) {
    fun B(listener: Player.Listener) = addListener(listener)
}
