/*
 * Hosts the GarvaNix home screen: addInitialFragment places GarvaNixHomeFragment in the window's
 * content view, and setupViewModel registers a GarvaNixViewModel factory built on the store from
 * provideStore.
 */
package es.bridavia.tienda.modules.garvanix.activity

import es.bridavia.tienda.modules.main.fragment.GarvaNixHomeFragment
import h.Reducer
import j6.Key
import j6.GarvaNixViewModel
import j6.ViewModelFactory
import j6.ViewModelInitializer
import app.base.BaseActivity
import es.bridavia.tienda.R

class GarvaNixListActivity : app.base.ComponentHostActivity() {
  companion object {
    const val INITIAL_INDEX = 0
  }

  override fun addInitialFragment() {
    addInitialFragment(
      containerViewId = android.R.id.content,
      fragment = GarvaNixHomeFragment(),
      tag = GarvaNixHomeFragment::class.java.name
    )
  }

  override fun setupViewModel() {
    val store = provideStore()

    val initializer = ViewModelInitializer(0, Reducer(8), store)

    // The factory's key comes from a string resource, so editing that resource changes the key
    // this registration uses.
    registerViewModel(
      modelClass = GarvaNixViewModel::class.java,
      factory = ViewModelFactory(
        initializer = initializer,
        key = Key(getString(R.string.garvanix_view_model_key))
      )
    )
  }
}
