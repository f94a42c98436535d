package appdelegates

/** The TPV REST screen's row mapper, under the name its fragment gives it. */
typealias ApplicationDelegates = mappers.PaymentDetailMapper
