package B6

import androidx.fragment.app.Fragment
import com.bumptech.glide.h_2
import es.bridavia.tienda.model.category.Category
import es.bridavia.tienda.modules.section.category.CategoryDetailPresenter

/** The category detail fragment (h_2.G) for a category, in the given order (null: the cart), without extra padding. */
object CategoryDetailFragmentFactory {
    @JvmStatic
    fun create(showMenuButton: Boolean, category: Category, orderId: Int?): Fragment =
        h_2.G(CategoryDetailPresenter.Config(category, orderId, null), showMenuButton, -1)
}
