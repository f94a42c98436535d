package l5

import es.bridavia.tienda.model.profile.SuggestedAddress
import java.util.UUID

/** What the autofilled address form starts from: the address it is filled with, and its flow's id. */
class AddressFormConfig(
    val address: SuggestedAddress,
    val flowId: String = UUID.randomUUID().toString(),
)
