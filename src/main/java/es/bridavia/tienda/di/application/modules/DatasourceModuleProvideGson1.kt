/*
 * Captures PaymentProvider<CecaPaymentMethodParams> as a Gson TypeToken so its type argument
 * survives erasure.
 */
package es.bridavia.tienda.di.application.modules

import com.google.gson.reflect.TypeToken
import es.bridavia.tienda.model.payment.PaymentProvider
import es.bridavia.tienda.model.profile.CecaPaymentMethodParams

class DatasourceModuleProvideGson1 : TypeToken<PaymentProvider<CecaPaymentMethodParams>>()
