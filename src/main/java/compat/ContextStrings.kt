package compat

/** The app's texts by resource id (ModifyInvoiceClickListener's name for them). */
typealias ContextStrings = ContextResources
