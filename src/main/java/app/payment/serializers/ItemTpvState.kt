package app.payment.serializers

/** A row of the REST payment authentication screen's detail list (header, amounts, timer, final info). */
interface ItemTpvState
