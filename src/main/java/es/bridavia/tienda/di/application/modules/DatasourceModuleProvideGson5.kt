/*
 * Gives Gson a TypeToken for PaymentMethodTokenAuthParamsResponse as a subclass.
 */
package es.bridavia.tienda.di.application.modules

import com.google.gson.reflect.TypeToken
import app.payment.serializers.PaymentMethodTokenAuthParamsResponse

class DatasourceModuleProvideGson5 : TypeToken<PaymentMethodTokenAuthParamsResponse>()
