/*
 * Inflates ProductListBinding for the category detail screen by passing the inflater, optional
 * parent and attach flag straight to ProductListBinding.inflate.
 */
package es.bridavia.tienda.modules.categories.fragment

import android.view.LayoutInflater
import android.view.ViewGroup

import app.ui.binding.ProductListBinding

internal object CategoryDetailBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> ProductListBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ProductListBinding {
        return ProductListBinding.inflate(inflater, parent, attachToParent)
    }
}
