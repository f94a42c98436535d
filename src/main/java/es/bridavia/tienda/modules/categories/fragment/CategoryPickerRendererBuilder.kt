/*
 * Handles a category choice in the picker. It tracks a CategoryClickButtonEvent, stores the
 * category under the category extra as a RESULT_OK result on the view's activity, and then
 * finishes that activity. With no view, only the event is tracked.
 */
package es.bridavia.tienda.modules.categories.fragment

import android.app.Activity
import android.content.Intent

import app.categories.CategoryPickerPresenter

import events.CategoryClickButtonEvent

import es.bridavia.tienda.model.category.Category

internal class CategoryPickerRendererBuilder(private val presenter: CategoryPickerPresenter) :
    (Category) -> Unit {

    override fun invoke(category: Category) {
        presenter.dependencies.apiClient.track(CategoryClickButtonEvent(category))
        presenter.view?.let {
            val data = Intent().apply {
                putExtra("category", category)
            }
            (it as CategoryPickerFragment).activity?.setResult(Activity.RESULT_OK, data)
        }
        (presenter.view as CategoryPickerFragment?)?.activity?.finish()
    }
}
