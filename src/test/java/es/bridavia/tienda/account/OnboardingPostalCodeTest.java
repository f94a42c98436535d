package es.bridavia.tienda.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.android.material.textfield.TextInputLayout;

import es.bridavia.tienda.R;
import es.bridavia.tienda.modules.main.activity.MainActivity;
import es.bridavia.tienda.modules.onboarding.activity.OnboardingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 1: a new user enters a postal code on the onboarding screen. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingPostalCodeTest {

    @Test
    public void aServedPostalCodeOpensTheShop() {
        AppFlow.launch();
        OnboardingActivity onboarding = AppFlow.next(OnboardingActivity.class);

        AppFlow.type(onboarding, R.id.etPostalCode, "46001");
        AppFlow.click(onboarding, R.id.btnConfirmation);

        AppFlow.next(MainActivity.class);
    }

    @Test
    public void aMalformedPostalCodeShowsItsError() {
        AppFlow.launch();
        OnboardingActivity onboarding = AppFlow.next(OnboardingActivity.class);

        AppFlow.type(onboarding, R.id.etPostalCode, "53000");
        AppFlow.click(onboarding, R.id.btnConfirmation);

        TextInputLayout layout = onboarding.findViewById(R.id.postalCodeInputLayout);
        assertEquals(onboarding.getString(R.string.err_invalid_postal_code), String.valueOf(layout.getError()));
        assertNull(org.robolectric.Shadows.shadowOf(AppFlow.app()).getNextStartedActivity());
    }
}
