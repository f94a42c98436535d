package app.payment.serializers

/** The countdown row of the REST payment screen: the seconds left to authorise the payment. */
data class TimerItem(
    @JvmField val remainingSeconds: Long
) : ItemTpvState
