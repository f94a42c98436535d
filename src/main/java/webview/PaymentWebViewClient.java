package webview;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

/**
 * The WebViewClient of the app's web pages. Pages of the web (http/https) load in the WebView;
 * other addresses (a bank or Bizum app, mail, phone) open in the app that handles them. Kinds:
 * 0 the TPV page of TpvWebViewService (the return addresses ok and nok, and its return pages, end the TPV screen), 2 a web page fragment (BaseWebViewFragment), 3 the bank
 * challenge of PaymentAuthenticationWebViewService (its return pages end the challenge), 4 the Redsys card form (RedsysPaymentFragment),
 * which ends its activity with RESULT_OK on the return address ok and RESULT_CANCELED on nok.
 */
public final class PaymentWebViewClient extends WebViewClient {

    /** The return addresses the card registration asks the gateway for (see Endpoints). */
    static final String OK_URL = "https://pgw.welnoria.es/ok";
    static final String NOK_URL = "https://pgw.welnoria.es/nok";

    /** The pages the bank challenge and the TPV page return to (the ok_url / ko_url the authentication params ask for). */
    static final String CHALLENGE_OK_PAGE = "/payment_ok.html";
    static final String CHALLENGE_KO_PAGE = "/payment_ko.html";

    private final Object target;
    private final int kind;

    public PaymentWebViewClient(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return handle(view, request.getUrl().toString());
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return handle(view, url);
    }

    private boolean handle(WebView view, String url) {
        if (kind == 4 && (url.startsWith(OK_URL) || url.startsWith(NOK_URL))) {
            Activity activity = ((Fragment) target).getActivity();
            if (activity != null) {
                activity.setResult(url.startsWith(OK_URL) ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
                activity.finish();
            }
            return true;
        }
        if (kind == 0 && (url.startsWith(OK_URL) || url.startsWith(NOK_URL) || url.contains(CHALLENGE_OK_PAGE) || url.contains(CHALLENGE_KO_PAGE))) {
            TpvWebViewListener listener = ((es.bridavia.tienda.modules.payments.services.TpvWebViewService) target).getListener();
            if (listener != null) {
                if (url.startsWith(OK_URL) || url.contains(CHALLENGE_OK_PAGE)) listener.showSuccess();
                else listener.showFailure();
            }
            return true;
        }
        if (kind == 3 && (url.contains(CHALLENGE_OK_PAGE) || url.contains(CHALLENGE_KO_PAGE))) {
            payments.ChallengeCallbacks callbacks = ((es.bridavia.tienda.modules.payments.activity.PaymentAuthenticationWebViewService) target).getCallbacks();
            if (callbacks != null) {
                callbacks.onChallengeFinished(url.contains(CHALLENGE_OK_PAGE)
                        ? es.bridavia.tienda.modules.payments.activity.PaymentAuthenticationChallengeResult.Success.INSTANCE
                        : es.bridavia.tienda.modules.payments.activity.PaymentAuthenticationChallengeResult.Failure.INSTANCE);
            }
            return true;
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return false;
        }
        Context context = target instanceof Fragment ? ((Fragment) target).requireContext() : view.getContext();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No app handles the address: the page stays as it is.
        }
        return true;
    }
}
