/*
 * Renders a home card that plays a muted video on a loop above a horizontal product carousel.
 * Players live in a map shared through the constructor and keyed by video URL. A recycled card
 * therefore reuses a prepared player, and onDetach only unbinds it without releasing it. The card
 * listens to its player to hide the placeholder on the first frame and to report playback errors.
 * Each full bind builds a carousel adapter keyed by carousel id and fills it. Order-line updates
 * go to every stored adapter, and pause and resume toggle playWhenReady on the attached player.
 */
package es.bridavia.tienda.modules.sections.renderers

import adapters.ProductCarouselAdapter
import analytics.CompositeAnalyticsTracker
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.extractor.DefaultExtractorsFactory
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import builders.RendererBuilder
import callbacks.RendererCallback
import com.bumptech.glide.e_2
import app.reporting.ErrorReporter2 as ErrorReporter
import es.bridavia.tienda.R
import es.bridavia.android.extensions.common.recyclerview.layoutmanager.CustomWidthLinearLayoutManager
import es.bridavia.tienda.common.view.recyclerview.renderers.BaseRenderer
import es.bridavia.tienda.databinding.ItemHomeVideoBinding
import es.bridavia.tienda.model.orderline.OrderLine
import es.bridavia.tienda.modules.products.renderers.ProductCardHorizontalRenderer
import es.bridavia.tienda.modules.section.renderable.ProductGridRenderable
import es.bridavia.tienda.modules.sections.fragment.SectionGenericListFragment
import home.HomeVideoRenderable
import home.SeeMoreRenderable
import app.imageview.ImageLoader
import orders.OrderLineListener
import video.VideoClickListener
import video.VideoItemCallback

public class HomeVideoRenderer(
    private val productCardDeps: ImageLoader,
    @JvmField
    val tracker: CompositeAnalyticsTracker,
    private val errorReporter: ErrorReporter,
    private val dataSourceFactory: DataSource.Factory,
    private val playerCache: LinkedHashMap<String, Player>,
) : BaseRenderer<HomeVideoRenderable?, ItemHomeVideoBinding?>(), OrderLineListener, Player.Listener {
    /**
     * Keyed by carousel id; a rebind with the same id replaces the entry, so the map keeps one
     * adapter per id this renderer has bound.
     */
    private val carouselAdapters: LinkedHashMap<String, ProductCarouselAdapter> = LinkedHashMap()
    /**
     * Assigned only in bind() when a context exists; reading it earlier throws.
     */
    lateinit var customWidthLinearLayoutManager: CustomWidthLinearLayoutManager

    @JvmField
    var itemFactory: Function2<Any?, Any?, Unit> =
        VideoItemCallback(1)
    public var sectionFragment: SectionGenericListFragment? = null
    public override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ItemHomeVideoBinding?
        get() = ItemHomeVideoBinding::inflate

    public override fun bind() {
        // Player setup runs only when the view holds no player, which is after creation or after
        // onDetach cleared it. 0 is View.VISIBLE, and the placeholder stays up until
        // onRenderedFirstFrame.
        if (binding!!.playerView.player == null) {
            binding!!.vVideoPlaceholder.visibility = 0

            val playerView: PlayerView = binding!!.playerView
            val videoUrl: String = item!!.videoUrl

            // -----------------------------------------------------------
            // Player pool: reutilizar ExoPlayer entre recycling de la card
            // -----------------------------------------------------------
            var exoPlayer: Player? = this.playerCache.get(videoUrl)

            // On a cache miss the player is built, configured and prepared once; a cached player
            // is reused as is, with its playback state.
            if (exoPlayer == null) {
                val mediaSourceFactory: DefaultMediaSourceFactory =
                    DefaultMediaSourceFactory(dataSourceFactory, DefaultExtractorsFactory())

                // Construir ExoPlayer a traves del Builder para poder inyectar
                // el MediaSourceFactory.
                val newPlayer: ExoPlayer = ExoPlayer.Builder(context()!!)
                    .setMediaSourceFactory(mediaSourceFactory)
                    .setRenderersFactory(DefaultRenderersFactory(context()!!).setEnableDecoderFallback(true))
                    .build()
                // The player starts as soon as it is ready, and REPEAT_MODE_ALL loops the single
                // media item.
                newPlayer.setPlayWhenReady(true)
                newPlayer.setRepeatMode(Player.REPEAT_MODE_ALL)

                // Muteado para el autoplay en el home
                newPlayer.setVolume(0.0f)

                // Configurar MediaItem
                newPlayer.setMediaItem(MediaItem.fromUri(videoUrl))
                newPlayer.prepare()

                // Guardar en cache del home
                this.playerCache.put(videoUrl, newPlayer)
                exoPlayer = newPlayer
            }

            // Asegurar listener (manejo de placeholder)
            exoPlayer.addListener(this)
            exoPlayer.setPlayWhenReady(true) // continuar reproduccion

            // Attaching the player to the view is what later lets onDetach, onPause and onResume
            // find it through playerView.
            playerView.setPlayer(exoPlayer)
        }
        binding!!.tvTitle.text = item!!.title
        binding!!.tvSubtitle.text = item!!.subtitle
        val subtitleView: TextView = binding!!.tvSubtitle
        val subtitle: String? = item!!.subtitle
        // This passes true only for a non-null, non-empty subtitle: null or "" gives false.
        e_2.o0(subtitleView, !(subtitle == null || subtitle.length == 0))
        // A product-update payload refreshes only the title and subtitle, so the existing carousel
        // adapter and its items stay in place.
        if (payloads!!.contains("PRODUCT_UPDATE_PAYLOAD")) {
            return
        }
        val videoItem: HomeVideoRenderable = item!!

        // Create adapter for current carousel
        val carouselId: String = videoItem.carouselId

        // Use key to distinguish multiples carousels
        val adapter: ProductCarouselAdapter = ProductCarouselAdapter(
            RendererBuilder(14).apply {
                // Product card and see more card.
                register(
                    ProductGridRenderable::class.java,
                    ProductCardHorizontalRenderer(this@HomeVideoRenderer.productCardDeps).apply {
                        // The fragment is copied only when set, so the card renderer keeps its own
                        // value otherwise.
                        this@HomeVideoRenderer.sectionFragment?.let { sectionFragment = it }
                    })
                register(
                    SeeMoreRenderable::class.java, HomeCarouselSeeMoreRenderer(
                        RendererCallback(this@HomeVideoRenderer, 17)
                    )
                )
            }
        )
        this.carouselAdapters.put(carouselId, adapter)


        // Init layout manager.
        val context: Context? = context()
        // Without a context the recycler view gets no layout manager or adapter, but the stored
        // adapter below still receives its items.
        if (context != null) {
            // The visible width is set by a float read from resources rather than a fixed item
            // size.
            customWidthLinearLayoutManager = CustomWidthLinearLayoutManager(
                context, ResourcesCompat.getFloat(
                    context.resources, R.dimen.number_of_home_video_products_shown
                )
            )
            val recyclerView: RecyclerView = binding!!.rvProductsCarousel
            recyclerView.layoutManager = customWidthLinearLayoutManager
            (recyclerView.getItemAnimator() as SimpleItemAnimator).setSupportsChangeAnimations(false)
            recyclerView.adapter = this.carouselAdapters[item!!.carouselId]
            recyclerView.setHasFixedSize(true)
        }

        // Example: 5 products with showSeeMore give 6 items, the last being a SeeMoreRenderable;
        // without it the list stays at 5.
        val products: List<Any?> = if (item!!.showSeeMore) {
            item!!.products + SeeMoreRenderable()
        } else {
            item!!.products
        }

        // The put above means this lookup finds the adapter just built for the current carousel
        // id.
        if (!this.carouselAdapters.isEmpty()) {
            val carouselAdapter: ProductCarouselAdapter? = this.carouselAdapters[item!!.carouselId]
            if (carouselAdapter != null) {
                carouselAdapter.setItems(products)
            }
        }
    }

    public override fun setUpView(view: View) {
        binding!!.playerView.setOnClickListener(VideoClickListener(this, 0))
        binding!!.vActionDetail.setOnClickListener(VideoClickListener(this, 1))
    }

    /**
     * Example: an adapter holding 6 items gets positions 0 to 5 marked changed, so every card in
     * every stored carousel rebinds.
     */
    public override fun onOrderLinesUpdated(products: List<Any?>) {
        // Notify carousel adapter
        for (carouselEntry: MutableMap.MutableEntry<String, ProductCarouselAdapter> in this.carouselAdapters.entries) {
            carouselEntry.value.notifyItemRangeChanged(0, carouselEntry.value.items.size)
        }
    }

    public override fun onOrderLineUpdated(line: OrderLine) {
        // Update the order line in all carousels.
        for (carouselEntry: MutableMap.MutableEntry<String, ProductCarouselAdapter> in this.carouselAdapters.entries) {
            // Each stored adapter is given the line to update.
            carouselEntry.value.updateOrderLine(line)
        }
    }

    /**
     * The player stays in the cache, and its state is kept. With the view's player cleared, the
     * next bind runs the setup block again and takes the same player from the cache.
     */
    public override fun onDetach() {
        val exoPlayer: Player? = binding!!.playerView.getPlayer()
        if (exoPlayer != null) {
            exoPlayer.removeListener(this)
        }
        // Desvincular solo el listener, no liberar el player (viene del cache)
        binding!!.playerView.player = null
    }

    public override fun onResume() {
        // Resume: reanudar la reproduccion
        val exoPlayer: Player? = binding!!.playerView.getPlayer()
        // Resuming only affects a player that is still attached; a detached card has none.
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(true)
        }
    }

    public override fun onPause() {
        // Pause: dejo de reproducir pero conservo en la cache
        val exoPlayer: Player? = binding!!.playerView.getPlayer()
        // Pausing keeps the player prepared and cached, so a later resume continues from where it
        // stopped.
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(false)
        }
    }

    public override fun onRenderedFirstFrame() {
        // 8 is View.GONE. The placeholder comes back only when the setup block runs on a later
        // bind.
        binding!!.vVideoPlaceholder.visibility = 8
    }

    public override fun onPlayerError(error: PlaybackException) {
        // Errors are only reported, and the placeholder stays visible because only a rendered
        // frame hides it.
        errorReporter.report(error)
    }

    /** The row's context, once its view is set. */
    private fun context(): Context? = rootView?.context
}
