/*
 * Groups the five checkout dependencies into one immutable holder and refuses a null for any of
 * them at construction. Four getters return four of the fields under names that differ from the
 * field types. The checkout repository is reachable only through its public field.
 */
package app.payment.checkout;

import app.config.RemoteConfigManager;

import es.bridavia.tienda.repository.checkout.CheckoutRepository;
import es.bridavia.tienda.repository.order.OrderDetailRepository;
import es.bridavia.tienda.repository.payments.PaymentTokenDataSource;
import es.bridavia.tienda.repository.profile.PaymentMethodListRepositoryImpl;

public final class CheckoutRepositories {
   public final CheckoutRepository checkoutRepository;
   public final RemoteConfigManager remoteConfigManager;
   public final OrderDetailRepository orderDetailRepository;
   public final PaymentTokenDataSource paymentTokenDataSource;
   public final PaymentMethodListRepositoryImpl paymentMethodListRepository;

   public CheckoutRepositories(CheckoutRepository checkoutRepository, RemoteConfigManager remoteConfigManager, OrderDetailRepository orderDetailRepository, PaymentTokenDataSource paymentTokenDataSource, PaymentMethodListRepositoryImpl paymentMethodListRepository) {
      // Calling getClass() on each argument throws NullPointerException for a null one before any
      // field is set, so a holder never exists with a field left unset.
      checkoutRepository.getClass();
      remoteConfigManager.getClass();
      orderDetailRepository.getClass();
      paymentTokenDataSource.getClass();
      paymentMethodListRepository.getClass();
      this.checkoutRepository = checkoutRepository;
      this.remoteConfigManager = remoteConfigManager;
      this.orderDetailRepository = orderDetailRepository;
      this.paymentTokenDataSource = paymentTokenDataSource;
      this.paymentMethodListRepository = paymentMethodListRepository;
   }

   /** The names the change-to-Bizum screen reads them by. */
   public final RemoteConfigManager getCartSession() {
      // The getter name does not match the type: this returns the remote config manager.
      return remoteConfigManager;
   }

   public final OrderDetailRepository getOrderRepository() {
      return orderDetailRepository;
   }

   public final PaymentTokenDataSource getPaymentRepository() {
      return paymentTokenDataSource;
   }

   public final PaymentMethodListRepositoryImpl getProfileRepository() {
      return paymentMethodListRepository;
   }
}
