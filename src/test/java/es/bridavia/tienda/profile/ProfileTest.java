package es.bridavia.tienda.profile;

import static es.bridavia.tienda.SignedInApp.first;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.model.PaginatedList;

import es.bridavia.tienda.SignedInApp;
import es.bridavia.tienda.model.order.Phone;
import es.bridavia.tienda.model.profile.Address;
import es.bridavia.tienda.model.profile.PaymentMethod;
import es.bridavia.tienda.model.profile.SuggestedAddress;
import es.bridavia.tienda.model.user.User;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The profile jobs (personal data, addresses, payment methods) through the app's repositories. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private SignedInApp app;

    @Before
    public void signIn() throws Exception {
        app = SignedInApp.start();
    }

    @Test
    public void personalDataAreTheOnesRegistered() throws Exception {
        User user = first(app.graph.userEditionRepositoryProvider.get().getUser());

        assertEquals(app.email, user.getEmail());
        assertEquals("Ana", user.getName());
        assertEquals("Lopez", user.getLastName());
        assertEquals("46001", user.getPostalCode());
    }

    @Test
    public void savedAddressIsListedAsDefaultAndCanBeDeleted() throws Exception {
        SuggestedAddress form = new SuggestedAddress("Calle Colon", "5", "2B", "46004", "Valencia", null, null,
                39.47, -0.37, true, false);
        first(app.graph.addressFormRepositoryProvider.get().saveAddress("manual", form, null));

        PaginatedList<Address> list = first(app.graph.addressRepositoryProvider.get().getAddressList());
        assertEquals(1, list.getResults().size());
        Address saved = list.getResults().get(0);
        assertEquals("46004", saved.getPostalCode());
        assertTrue(saved.isDefault());

        first(app.graph.addressRepositoryProvider.get().deleteAddress(saved.getId()));
        PaginatedList<Address> after = first(app.graph.addressRepositoryProvider.get().getAddressList());
        assertTrue(after.getResults().isEmpty());
    }

    @Test
    public void addedBizumShowsInPaymentMethodsUntilDeleted() throws Exception {
        first(app.graph.paymentMethodRepositoryProvider.get().addBizum(new Phone("+34", "612345678")));

        List<PaymentMethod> methods = first(app.graph.paymentMethodRepositoryProvider.get().getPaymentMethodList());
        assertEquals(1, methods.size());

        first(app.graph.paymentMethodRepositoryProvider.get().deletePaymentMethod(methods.get(0).getId()));
        List<PaymentMethod> after = first(app.graph.paymentMethodRepositoryProvider.get().getPaymentMethodList());
        assertTrue(after.isEmpty());
    }
}
