/*
 * Checks HTTP header names and values by overriding HeaderHolder's checks, and exposes the stored
 * values as case-insensitive maps.
 */
package headers

import http.HeaderHolder
import io.ktor.http.IllegalHeaderNameException
import io.ktor.http.IllegalHeaderValueException

// Kind 0 validates header names and values; other kinds use the base checks.
public class HeaderValidator(
    val kind: Int
) : HeaderHolder(1), FileFetcher {
    fun caseInsensitive(): CaseInsensitiveMap =
        CaseInsensitiveMap(values!!, true)
    fun caseInsensitiveMutable(): CaseInsensitiveMutableMap =
        ParametersImpl(values!!, true)
    override fun checkName(s: String) {
        when(kind) {
            // A name fails at its first control char, space or listed separator, and the exception
            // carries that index; "X Y" fails at 1.
            0 -> s.forEachIndexed { index, char -> if(char <= ' ' || "\"(),/:;<=>?@[\\]{}".contains(char)) throw IllegalHeaderNameException(s, index) }
            else -> super.checkName(s)
        }
    }
    override fun checkValue(s: String) {
        when(kind) {
            // Tab is the only control char allowed in a value.
            0 -> if (s.any { it < ' ' && it != '\t' }) { throw IllegalHeaderValueException(s, s.indexOfFirst { it < ' ' && it != '\t' }) }
            else -> super.checkValue(s)
        }
    }
}
