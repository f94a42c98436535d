/*
 * Declares no members of its own; everything comes from n_2.
 */
package headers;

import io.ktor.util.n_2;

public interface HttpParameters extends n_2 {
}
