package connections;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.view.ViewGroup;
import android.webkit.WebView;

import databinding.FragmentTpvBinding;

import es.bridavia.tienda.modules.payments.fragment.TpvHtmlFragment;
import es.bridavia.tienda.modules.payments.services.TpvWebViewService;

/**
 * Connection of a fragment to the service that keeps its payment WebView. Kind 1: TpvHtmlFragment
 * and TpvWebViewService: the service's WebView is shown in the fragment's container and loads the
 * gateway page (the fragment's contextToken); the fragment hears how the payment there ended.
 */
public final class FragmentServiceConnection implements ServiceConnection {
    private final Object fragment;
    private final int kind;

    public FragmentServiceConnection(Object fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        if (kind != 1) {
            return;
        }
        TpvHtmlFragment tpvFragment = (TpvHtmlFragment) fragment;
        TpvWebViewService service = ((TpvWebViewService.TpvWebViewServiceBinder) binder).getService();
        tpvFragment.setService(service);
        service.setListener(tpvFragment);
        if (tpvFragment.getView() == null) {
            return;
        }
        WebView webView = (WebView) service.getNotificationBuilderLazy().getValue();
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        ((FragmentTpvBinding) tpvFragment.getBinding()).container.addView(webView);
        String page = tpvFragment.contextToken;
        if (page != null) {
            webView.loadDataWithBaseURL(null, page, "text/html", "UTF-8", null);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        if (kind == 1) {
            TpvHtmlFragment tpvFragment = (TpvHtmlFragment) fragment;
            if (tpvFragment.getService() != null) tpvFragment.getService().setListener(null);
            tpvFragment.setService(null);
        }
    }
}
