package es.bridavia.tienda.modules.section.home

/**
 * Equality and hashing still compare both fields, including a null campaign.
 */
data class HomeSectionConfig(
    val apiPath: String,
    val campaign: String?,
) {
    // Keeps the short "Config" label in the string form.
    override fun toString(): String = "Config(apiPath=$apiPath, campaign=$campaign)"
}
