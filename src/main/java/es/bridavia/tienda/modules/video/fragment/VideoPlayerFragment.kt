/*
 * Plays a video in full screen. inject takes the presenter and services from the app component
 * reached through VideoPlayerComponent. setUpPlayer builds an ExoPlayer, wraps it in
 * ForwardingVideoPlayer and starts it on the URL from the fragment arguments. The player is paused
 * in onPause and is released and detached in onDestroyView. When the hosting activity is
 * finishing, onDestroy sends a VideoPlayerClosedEvent with the product id, the video URL and the
 * played flag.
 */
package es.bridavia.tienda.modules.video.fragment

import android.support.v4.media.session.b_2
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import es.bridavia.tienda.modules.video.fragment.VideoBaseFragment as BaseFragment
import es.bridavia.tienda.databinding.FragmentVideoPlayerBinding
import es.bridavia.tienda.modules.main.shoppinglist.SimplePresenter
import playback.ForwardingVideoPlayer
import playback.PlaybackTracker
import tracking.Analytics
import trackingevents.VideoPlayerClosedEvent
import videocontract.VideoPlayerView
import videodi.VideoPlayerComponent
import videolistener.VideoPlayerListener

class VideoPlayerFragment :
  BaseFragment<SimplePresenter, VideoPlayerView, FragmentVideoPlayerBinding>(),
  VideoPlayerView {
  /**
   * Assigned only by inject when VideoPlayerComponent is found, which must happen before onDestroy
   * reads it.
   */
  lateinit var analytics: Analytics
  lateinit var playbackTracker: PlaybackTracker
  var played = false

  override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentVideoPlayerBinding get() = Companion.bindingInflater

  override fun inject() {
    val component = findComponent(VideoPlayerComponent::class.java)
    if (component != null) {
      val appComponent = component.appComponent
      val interactor = appComponent.baseInteractor()
      b_2.g(interactor)
      presenter = SimplePresenter(interactor, 1)
      val updateChecker = appComponent.updateChecker()
      b_2.g(updateChecker)
      updates = updateChecker
      resourceProvider = appComponent.resourceProvider()
      val store = appComponent.sessionStore()
      b_2.g(store)
      sessionStore = store
      val tracker = appComponent.analytics()
      b_2.g(tracker)
      analytics = tracker
      val playback = appComponent.playbackTracker()
      b_2.g(playback)
      playbackTracker = playback
    }
  }

  override fun setUpPlayer() {
    binding.run {
      playerView.apply {
        // playWhenReady is set before prepare, so playback begins by itself once the media is
        // ready.
        val forwardingPlayer = ForwardingVideoPlayer(ExoPlayer.Builder(requireContext()).build(), 21)
        (forwardingPlayer.d as ExoPlayer).playWhenReady = true
        // A missing url_video argument yields an empty URI.
        forwardingPlayer.setMediaItem(MediaItem.fromUri(arguments?.getString(URL).orEmpty()))
        forwardingPlayer.prepare()
        forwardingPlayer.B(
          VideoPlayerListener(this@VideoPlayerFragment, 1),
        )
        player = forwardingPlayer
        // The playback controls hide after 2000 ms without interaction.
        controllerShowTimeoutMs = 2000
      }
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    // Only a finishing activity sends the close event, so a recreation such as a rotation does
    // not.
    if (activity?.isFinishing == true) {
      val productId = arguments?.getString("product_id").orEmpty()
      val urlVideo = arguments?.getString(URL).orEmpty()
      val screenBackSource = VideoPlayerClosedEvent(productId, urlVideo, played)

      analytics.track(screenBackSource)
    }
  }

  override fun onDestroyView() {
    // Releasing before super.onDestroyView uses the binding while the view still exists. Clearing
    // player then detaches the released instance from the view.
    binding.playerView.player?.run {
      release()
    }
    binding.playerView.player = null
    super.onDestroyView()
  }

  override fun onPause() {
    super.onPause()
    binding.playerView.player?.pause()
  }

  companion object {
    private const val URL = "url_video"

    private val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentVideoPlayerBinding =
      FragmentVideoPlayerBinding::inflate
  }
}
