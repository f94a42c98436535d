package es.bridavia.tienda.modules.shoppinglist.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import es.bridavia.tienda.databinding.FragmentBottomsheetAddProductShoppinglistBinding
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function object used as bindingInflater. The arity of 3 and the signature string describe the
 * three-argument inflate it forwards to, and they must stay in step with that method.
 */
internal object AddProductToShoppingListBottomSheetFragmentBindingInflater1 :
    FunctionReferenceImpl(
        3,
        FragmentBottomsheetAddProductShoppinglistBinding::class.java,
        "inflate",
        "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Les/bridavia/tienda/databinding/FragmentBottomsheetAddProductShoppinglistBinding;",
        0,
    ),
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentBottomsheetAddProductShoppinglistBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): FragmentBottomsheetAddProductShoppinglistBinding =
        FragmentBottomsheetAddProductShoppinglistBinding.inflate(inflater, parent, attachToParent)
}
