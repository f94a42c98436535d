package servicebase;

import es.bridavia.tienda.modules.payments.services.TpvWebViewService;

/**
 * The injector of the TPV web view service: the app's component implements it (as Hilt's
 * generated service injector would) and fills the service's injected fields.
 */
public interface PaymentComponent {
    void injectTpvWebViewService(TpvWebViewService service);
}
