package params

/** The payment provider request body, under the name the add-payment-method requests build it by ("yes"/"no" auto-confirm). */
typealias YesNoFlag = api.bodies.ProviderParamsBody
