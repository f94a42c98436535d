package y7

import es.bridavia.tienda.modules.customersupport.ZendeskFormViewModel

/** Makes the support form's view model for the order it is about (null: none). */
class ZendeskFormViewModelFactory {
    fun create(orderId: Int?): ZendeskFormViewModel = ZendeskFormViewModel(orderId)
}
