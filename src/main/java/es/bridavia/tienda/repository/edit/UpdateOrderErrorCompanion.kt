/*
 * Declares a serializable sealed base class with no members of its own.
 */
package es.bridavia.tienda.repository.edit

import kotlinx.serialization.Serializable

@Serializable
public sealed class UpdateOrderError
