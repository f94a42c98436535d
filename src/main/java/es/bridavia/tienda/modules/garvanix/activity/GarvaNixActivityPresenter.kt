package es.bridavia.tienda.modules.garvanix.activity

import B0.GarvaNixPresenter
import es.bridavia.tienda.common.result.PendingJobs

/** The host's presenter, made on first use and kept among its bound components. */
internal fun GarvaNixActivity.presenter(): GarvaNixPresenter =
    component(GarvaNixPresenter::class.java)
        ?: GarvaNixPresenter(PendingJobs.instance).also { bind(GarvaNixPresenter::class.java, it) }
