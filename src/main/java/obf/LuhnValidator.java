/*
 * Checks a card number with the Luhn checksum: it walks the digits right to left, doubles every
 * second one through the lookup row, and accepts a sum that is a multiple of ten.
 */
package obf;

import java.text.CharacterIterator;
import java.text.StringCharacterIterator;

public final class LuhnValidator {

    public static boolean isValid(String ccnum) {
        int[][] sumtable = {{0, 1, 2, 3, 4, 5, 6, 7, 8, 9}, {0, 2, 4, 6, 8, 1, 3, 5, 7, 9}};
        int j = 0, checksum = 0;
        StringCharacterIterator it = new StringCharacterIterator(ccnum);
        for (char c = it.last(); c != CharacterIterator.DONE; c = it.previous()) {
            if (!Character.isDigit(c)) {
                return false;
            }
            // The second row holds each doubled digit with its digits summed, e.g. 7 doubles to
            // 14, which adds 5.
            checksum += sumtable[j++ & 1][c - '0'];
        }
        // An empty string skips the loop and passes, since 0 % 10 == 0; any non-digit fails at
        // once.
        return checksum % 10 == 0;
    }

}
