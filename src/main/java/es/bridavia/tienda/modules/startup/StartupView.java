package es.bridavia.tienda.modules.startup;

import java.util.Map;

import es.bridavia.tienda.common.base.BaseView;
import es.bridavia.tienda.model.delivery.Checkout;
import es.bridavia.tienda.model.servicerating.ServiceRatingStep;

/**
 * The startup screen: where StartupPresenter sends the user once the deep link's restriction is
 * resolved.
 */
public interface StartupView extends BaseView {
    void openOnboarding(Map<String, String> params);

    void openHome(String campaign);

    void openHomeSection(String sectionId, String title);

    void openChat(String chatId, String authType, String token);

    void openCheckout(Checkout checkout, boolean autoConfirm);

    void openOrderDetail(int orderId);

    void openOrderList();

    void openPaymentMethodsAndFinish();

    void openServiceRating(String token, ServiceRatingStep step);

    /** Follows the link that the startup activity was opened with. */
    void handleDeepLink();
}
