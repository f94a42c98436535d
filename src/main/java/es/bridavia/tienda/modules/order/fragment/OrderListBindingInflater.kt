/*
 * Inflates the my-orders list layout and turns it into a ToolbarListBinding by checking the
 * required child views in a fixed nested order. Each level sets id before its check, so the
 * failure report names the first view that is absent. On success the binding is returned;
 * otherwise ErrorReporter2.fail is called and null comes back.
 */
package es.bridavia.tienda.modules.order.fragment

import android.support.v4.media.session.a_2
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ToolbarBinding
import app.ui.binding.ToolbarListBinding
import app.text2.ErrorReporter2
import es.bridavia.tienda.R
import es.bridavia.tienda.common.view.widgets.loading.LoadingView
import kotlin.jvm.internal.FunctionReferenceImpl

private typealias OrderListInflater = Function3<LayoutInflater, ViewGroup?, Boolean, ToolbarListBinding?>

internal object OrderListBindingInflater : OrderListInflater {
  override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ToolbarListBinding? {
    // The view is inflated detached and added by hand only when asked; with attachToParent true a
    // null parent throws at parent!!.
    val view = inflater.inflate(R.layout.fragment_my_orders_list, parent, false)
    if (attachToParent) {
      parent!!.addView(view)
    }
    // id of the view being looked up, reported when it is missing
    var id = R.id.layoutToolbar
    val toolbarView = a_2.l<android.view.View>(R.id.layoutToolbar, view)
    if (toolbarView != null) {
      val toolbarBinding = ToolbarBinding.bind(toolbarView)
      id = R.id.llNoOrdersPlaceholder
      val placeholder = a_2.l<LinearLayout>(R.id.llNoOrdersPlaceholder, view)
      if (placeholder != null) {
        id = R.id.loadingView
        // loadingView and reloadView only have to exist; neither is kept in the binding.
        if ((a_2.l<LoadingView>(R.id.loadingView, view)) != null) {
          id = R.id.reloadView
          if ((a_2.l<ViewStub>(R.id.reloadView, view)) != null) {
            // The layout root must be a CoordinatorLayout, or this cast throws instead of reaching
            // the null report.
            val root = view as CoordinatorLayout
            val recyclerView = a_2.l<RecyclerView>(R.id.rvOrderList, view)
            if (recyclerView != null) {
              return ToolbarListBinding(root, toolbarBinding, placeholder, recyclerView)
            }
            // Unlike the other steps, id is set after this lookup fails, but it still ends up
            // naming rvOrderList in the report.
            id = R.id.rvOrderList
          }
        }
      }
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    ErrorReporter2.fail("Missing required view with ID: " + view.resources.getResourceName(id))
    return null
  }
}
