/*
 * Gives Gson a TypeToken for PaymentMethodAuthenticationParamsResponse through an anonymous-style
 * subclass.
 */
package es.bridavia.tienda.di.application.modules

import com.google.gson.reflect.TypeToken
import app.payment.serializers.PaymentMethodAuthenticationParamsResponse

class DatasourceModuleProvideGson4 : TypeToken<PaymentMethodAuthenticationParamsResponse>()
