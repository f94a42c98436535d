/*
 * Talks to a remote XML web service through a Retrofit ComService stored in the public service
 * field. checkMerchant and initService build the same OkHttp client, with logging off, 30-second
 * timeouts and the HttpClientConfigurer step, and then create the service; checkMerchant also
 * sends the merchant query when a network is active. The numbered TpvService$ callbacks feed
 * results into handleTransactionResponse and failures into handleError, which turn them into
 * TransactionListener calls, using an error response coded -1 or with the HTTP status when no
 * usable answer arrives.
 */
package obf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import es.welnoria.security.tpv.core.model.com.ComService;
import es.welnoria.security.tpv.core.model.ln.entities.ConsultaComercio;
import es.welnoria.security.tpv.core.model.ln.entities.ConsultaComercioResponse;
import es.welnoria.security.tpv.core.model.ln.entities.ErrorResponse;
import es.welnoria.security.tpv.core.model.ln.entities.TpvTransactionResponse;
import es.welnoria.security.tpv.core.model.ln.entities.Transaccion;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

public final class TpvService {

    public ComService service;

    /**
     * Turns a call failure into an error response with code -1 and the throwable's message, or
     * Error no definido when there is none, and passes it to onProcessFailed. Throwables that are
     * Exceptions with a message are also given to ExceptionLogger, and any exception raised while
     * doing this is logged instead of thrown.
     */
    public static void handleError(TransactionListener validarPUCE, Throwable throwable) {
        try {
            if (throwable != null && throwable instanceof Exception && !TextUtils.isEmpty(throwable.getMessage())) {
                new ExceptionLogger(throwable);
            }
            if (validarPUCE != null) {
                TpvTransactionResponse tpvTransactionResponse = new TpvTransactionResponse();
                tpvTransactionResponse.setError(new ErrorResponse("-1", throwable != null && !TextUtils.isEmpty(throwable.getMessage()) ? throwable.getMessage() : "Error no definido", "", ""));
                validarPUCE.onProcessFailed(tpvTransactionResponse);
            }
        } catch (Exception exception) {
            new ExceptionLogger(exception);
        }
    }

    /**
     * Returns a one-entry map holding the CVV2 value under CSC when CardUtils classes the PAN as
     * Amex, and under CVV2 otherwise.
     */
    public static Map<String, String> buildCvvParams(Transaccion transaccion) {
        Map<String, String> stringStringMap = new HashMap<>();
        if (es.welnoria.security.tpv.core.model.ln.CardUtils.isAmexCard(transaccion.getPan())) {
            stringStringMap.put("CSC", transaccion.getCvv2());
        } else {
            stringStringMap.put("CVV2", transaccion.getCvv2());
        }
        return stringStringMap;
    }

    public final void checkMerchant(ConsultaComercioListener consultaComercioListener, ConsultaComercio consultaComercio) {
        // System properties override the test and production base URLs, and the entorno flag picks
        // which one applies; Retrofit requires the base URL to end in a slash.
        String initService = consultaComercio.isEntornoPruebas() ? System.getProperty("tienda.tpv.merchant.test", "https://test.payments.example/") : System.getProperty("tienda.tpv.merchant", "https://www.payments.example/");

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(interceptor);
        builder.connectTimeout(30, TimeUnit.SECONDS);
        builder.writeTimeout(30, TimeUnit.SECONDS);
        builder.readTimeout(30, TimeUnit.SECONDS);

        // The builder returned by HttpClientConfigurer is the one used to build the client.
        builder = HttpClientConfigurer.configure(builder);

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(initService)
                .addConverterFactory(SimpleXmlConverterFactory.create())
                .client(builder.build())
                .build();

        // Stored in the shared field, so it replaces any service built earlier by initService.
        this.service = retrofit.create(ComService.class);

        ConnectivityManager connectivityManager = (ConnectivityManager) new ContextHolder().context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        // Only the presence of an active network is checked; with none, no request is sent and the
        // listener receives no callback.
        boolean hasNetwork = networkInfo != null;

        if (hasNetwork) {
            final ConsultaComercioListener listener = consultaComercioListener;
            // enqueue runs the call asynchronously, and on Android Retrofit delivers the callbacks
            // on the main thread.
            service.consultaComercio(consultaComercio.getModo(), consultaComercio.getMerchantID(),
                    consultaComercio.getMerchantCsb(), consultaComercio.getAcquirerBin(),
                    consultaComercio.getTerminalId(), consultaComercio.getFirmaConsultaComercio(),
                    consultaComercio.getVersion(), consultaComercio.getDispositivo(), "SHA-2")
                    .enqueue(new Callback<ConsultaComercioResponse>() {
                @Override
                public final void onResponse(Call<ConsultaComercioResponse> call, Response<ConsultaComercioResponse> response) {
                    ConsultaComercioResponse consultaComercioResponse = response.body();
                    // A null body, which Retrofit gives for unsuccessful HTTP statuses, becomes an
                    // error response with code -1; a body whose valor is OK in any case means
                    // success, and anything else a failure carrying the server's response.
                    if (consultaComercioResponse != null) {
                        if (listener != null) {
                            if (consultaComercioResponse.getValor().equalsIgnoreCase("OK")) {
                                listener.onConsultaComercioSuccess(consultaComercioResponse);
                                return;
                            }
                            listener.onConsultaComercioFail(consultaComercioResponse);
                        }
                    } else if (listener != null) {
                        ConsultaComercioResponse errorResponse = new ConsultaComercioResponse();
                        errorResponse.setError(new ErrorResponse("-1", "Error no definido", "", ""));
                        listener.onConsultaComercioFail(errorResponse);
                    }
                }

                @Override
                public final void onFailure(Call<ConsultaComercioResponse> call, Throwable t) {
                    try {
                        if (t != null && t instanceof Exception && !TextUtils.isEmpty(t.getMessage())) {
                            new ExceptionLogger(t);
                        }
                        if (listener != null) {
                            // The message falls back to an empty string here, unlike handleError's
                            // Error no definido.
                            String message = !TextUtils.isEmpty(t.getMessage()) ? t.getMessage() : "";
                            ConsultaComercioResponse errorResponse = new ConsultaComercioResponse();
                            errorResponse.setError(new ErrorResponse("-1", message, "", ""));
                            listener.onConsultaComercioFail(errorResponse);
                        }
                    } catch (Exception exception) {
                        new ExceptionLogger(exception);
                    }
                }
            });
        }
    }

    /**
     * Builds the same client as checkMerchant and stores a ComService for the given base URL in
     * the service field, replacing any earlier one; call it before using service for other
     * requests.
     */
    public final void initService(String initService) {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(interceptor);
        builder.connectTimeout(30, TimeUnit.SECONDS);
        builder.writeTimeout(30, TimeUnit.SECONDS);
        builder.readTimeout(30, TimeUnit.SECONDS);
        builder = HttpClientConfigurer.configure(builder);

        this.service = new Retrofit.Builder()
                .baseUrl(initService)
                .addConverterFactory(SimpleXmlConverterFactory.create())
                .client(builder.build())
                .build()
                .create(ComService.class);
    }

    public final void handleTransactionResponse(AppCompatActivity baseActivity, TpvTransactionResponse tpvTransactionResponse, TransactionListener TransactionListener, int code, int mode) {
        if (tpvTransactionResponse != null) {
            if (TransactionListener != null) {
                // Success is valor equal to OK ignoring case; the mode, fixed by the callback
                // class that made the request, picks the success method, and the activity, if
                // given, is then finished. Modes outside 0 to 3 call nothing.
                if (tpvTransactionResponse.getValor().equalsIgnoreCase("OK")) {
                    switch (mode) {
                        case 0:
                            TransactionListener.onPaymentSuccess(tpvTransactionResponse);
                            if (baseActivity != null) {
                                baseActivity.finish();
                            }
                            break;
                        case 1:
                            TransactionListener.onTokenizarTarjetaSuccess(tpvTransactionResponse);
                            if (baseActivity != null) {
                                baseActivity.finish();
                            }
                            break;
                        case 2:
                            TransactionListener.onPUCEValidationSuccess(tpvTransactionResponse);
                            if (baseActivity != null) {
                                baseActivity.finish();
                            }
                            break;
                        case 3:
                            TransactionListener.onNITSuccess(tpvTransactionResponse);
                            if (baseActivity != null) {
                                baseActivity.finish();
                            }
                            break;
                    }
                } else {
                    // Any other valor reports the server's response unchanged as a failure.
                    TransactionListener.onProcessFailed(tpvTransactionResponse);
                }
            }
        } else if (TransactionListener != null) {
            // With no body the HTTP status becomes the error code, so status 500 gives code 500
            // with the message Error no definido.
            TpvTransactionResponse tpvTransactionResponse2 = new TpvTransactionResponse();
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(code);
            tpvTransactionResponse2.setError(new ErrorResponse(stringBuilder.toString(), "Error no definido", "", ""));
            TransactionListener.onProcessFailed(tpvTransactionResponse2);
        }
    }

}
