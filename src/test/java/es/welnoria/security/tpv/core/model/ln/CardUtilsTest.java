/*
 * Checks under Robolectric how CardUtils.isAmexCard judges a card number: a string with an Amex
 * prefix and fifteen digits passes, while other lengths, other prefixes and null fail.
 */
package es.welnoria.security.tpv.core.model.ln;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CardUtilsTest {
    @Test
    public void amexNeedsItsPrefixAndFifteenDigits() {
        // The surrounding spaces show the number is trimmed before it is checked.
        assertTrue(CardUtils.isAmexCard(" 371449635398431 "));
        assertTrue(CardUtils.isAmexCard("341111111111111"));
        // Sixteen digits fail even though the prefix is right.
        assertFalse(CardUtils.isAmexCard("3714496353984310"));
        assertFalse(CardUtils.isAmexCard("4111111111111111"));
        assertFalse(CardUtils.isAmexCard(null));
    }
}
