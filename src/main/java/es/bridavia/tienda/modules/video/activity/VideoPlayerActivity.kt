/*
 * Hosts the video player screen, with dependency wiring done through a lazily built
 * ActivityComponentManager that both generatedComponent and onCreate reach through
 * componentManager(). onCreate must run before viewModel is used: it fetches the
 * SavedStateHandleHolder from that manager, and onDestroy clears it. initViews then loads content
 * into the window's root content view.
 */
package es.bridavia.tienda.modules.video.activity

import android.app.Activity
import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import app.base.BaseActivity

import listener.ContextListener

import action.ActivityAction

import org.slf4j.helpers.i

import dagger.hilt.internal.GeneratedComponentManager

import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder

class VideoPlayerActivity : BaseActivity(), GeneratedComponentManager<Any> {

    @JvmField
    var viewModel: SavedStateHandleHolder? = null

    /**
     * Volatile so a thread skipping the lock in componentManager() sees a fully built manager, not
     * a half-published reference.
     */
    @Volatile
    @JvmField
    var componentManager: ActivityComponentManager? = null

    @JvmField
    val componentLock = Any()

    @JvmField
    var injected = false

    init {
        addOnContextAvailableListener(
            ContextListener(
                this,
                25
            )
        )
    }

    override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = i.m(this, super.defaultViewModelProviderFactory)


    // Double-checked lazy creation of the component manager.
    fun componentManager(): ActivityComponentManager {
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = ActivityComponentManager(this as Activity)
                }
            }
        }
        // Non-null here because the block above assigns it whenever the field was still null.
        return this.componentManager!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = componentManager().savedStateHandleHolder
        // Extras are supplied only when the holder reports itself invalid; otherwise the holder is
        // used unchanged.
        if (viewModel!!.isInvalid) {
            viewModel!!.setExtras(defaultViewModelCreationExtras)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The safe call skips clearing when onCreate never assigned the holder.
        viewModel?.clear()
    }

    override fun initViews() {
        loadContent("rf.c", android.R.id.content, ActivityAction(this, 23))
    }

    companion object {
        const val NO_FLAGS = 0

        /** The video's address and its product, which the player's fragment gets as arguments. */
        const val EXTRA_URL_VIDEO = "url_video"
        const val EXTRA_PRODUCT_ID = "product_id"
    }
}
