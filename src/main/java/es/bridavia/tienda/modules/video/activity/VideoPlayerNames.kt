package es.bridavia.tienda.modules.video.activity

import androidx.fragment.app.Fragment
import app.base.BaseActivity
import app.base.showFragmentOnce

/** Puts the content fragment in the container unless one with the tag is there already. */
fun BaseActivity.loadContent(tag: String, containerId: Int, fragmentProvider: () -> Fragment) =
    showFragmentOnce(tag, containerId, fragmentProvider)
