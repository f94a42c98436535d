/*
 * The two outcomes a finished support form reports, serializable for intent extras.
 */
package es.bridavia.tienda.modules.customersupport.fragment

import java.io.Serializable

sealed class ZendeskFormResult : Serializable {
    data object ChatStarted : ZendeskFormResult()
    data object FormSent : ZendeskFormResult()
}
