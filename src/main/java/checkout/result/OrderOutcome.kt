package checkout.result

/**
 * What putting a cart into an order ends in: the updated order (OrderSuccess) or a refusal for the
 * size of the order (AreaLimitExceeded).
 */
interface OrderOutcome
