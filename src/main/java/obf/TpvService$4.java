/*
 * Retrofit callback for a transaction request whose outcome TpvService handles with mode 3, so a
 * successful answer reaches onNITSuccess. Call failures go to handleError; responses pass the
 * body, null for unsuccessful HTTP statuses, together with the status code.
 */
package obf;

import es.welnoria.security.tpv.core.model.ln.entities.TpvTransactionResponse;

import androidx.appcompat.app.AppCompatActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class TpvService$4 implements Callback<TpvTransactionResponse> {

    private TpvService service;
    private AppCompatActivity activity;
    private TransactionListener listener;
    private int mode;

    public TpvService$4(TpvService service, AppCompatActivity activity, TransactionListener listener, int mode) {
        this.service = service;
        this.activity = activity;
        this.listener = listener;
        // Mode is fixed at 3 whatever value the constructor receives.
        this.mode = 3;
    }

    @Override
    public final void onFailure(Call<TpvTransactionResponse> call, Throwable t) {
        TpvService.handleError(listener, t);
    }

    @Override
    public final void onResponse(Call<TpvTransactionResponse> call, Response<TpvTransactionResponse> response) {
        TpvTransactionResponse tpvTransactionResponse = response.body();
        service.handleTransactionResponse(activity, tpvTransactionResponse, listener, response.code(), mode);
    }
}
