/*
 * Serializable marker type whose JSON subtypes are told apart by a "layout" property.
 */
package app.home.model;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.json.JsonClassDiscriminator;

@Serializable
@JsonClassDiscriminator(discriminator = "layout")
public interface HomeLayout {
}
