/*
 * Abstract, member-less Serializable base type for Bizum payment results.
 */
package es.bridavia.tienda.modules.payments.fragment

import java.io.Serializable

abstract class PayWithBizumResult : Serializable
