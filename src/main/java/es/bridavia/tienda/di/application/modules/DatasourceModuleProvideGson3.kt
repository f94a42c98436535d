/*
 * Captures PaymentProvider<CecaPaymentAuthenticationParams> as a Gson TypeToken so its type
 * argument survives erasure.
 */
package es.bridavia.tienda.di.application.modules

import com.google.gson.reflect.TypeToken
import es.bridavia.tienda.model.payment.CecaPaymentAuthenticationParams
import es.bridavia.tienda.model.payment.PaymentProvider

class DatasourceModuleProvideGson3 : TypeToken<PaymentProvider<CecaPaymentAuthenticationParams>>()
