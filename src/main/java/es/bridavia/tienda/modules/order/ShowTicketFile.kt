/*
 * Passes the ticket file straight to the given action.
 */
package es.bridavia.tienda.modules.order

import java.io.File

fun showTicketFile(file: File, action: (File) -> Unit) {
  action(file)
}
