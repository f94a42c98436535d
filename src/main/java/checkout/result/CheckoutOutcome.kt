package checkout.result

/**
 * What updating an order's lines ends in: the updated order (OrderSuccessResult), an
 * authentication to do first (AuthenticationRequired), or a refusal (MaxSizeAreaExceeded,
 * MinOrderAmountNotReached).
 */
interface CheckoutOutcome
