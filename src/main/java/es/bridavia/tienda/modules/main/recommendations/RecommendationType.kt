package es.bridavia.tienda.modules.main.recommendations

import androidx.annotation.StringRes
import es.bridavia.tienda.R

/** Which recommendations the list shows: the customer's regular products, or those of the order being edited. */
enum class RecommendationType(@StringRes val title: Int) {
    MY_REGULARS(R.string.recommendation_type_my_regulars),
    ORDER(R.string.recommendation_type_order),
}
