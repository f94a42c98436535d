package f5;

/** The card form's submit listener (Braintree card-form's OnCardFormSubmitListener). */
public interface b_2 extends com.braintreepayments.cardform.OnCardFormSubmitListener {
}
