package es.bridavia.tienda.modules.order.detail;

// Library code that R8 merged into OrderDetailCallback (the kinds other than 0: ktor's URL parameter encoding, one
// percent-encoded byte appended to a StringBuilder); ktor runs its own copy and no app code builds these kinds. Moved
// here verbatim from OrderDetailCallback.java; left out of the build (pom.xml, "left out on purpose").

// from OrderDetailCallback.java, line 3:
import encoding.UrlCodec;

// from OrderDetailCallback.java, lines 55-73 (the switch's default branch):
            default: {
                // Appends one byte, percent-encoded unless it is an allowed character
                StringBuilder builder = (StringBuilder) this.presenter;
                Byte character = (Byte) it;
                byte byteValue = character;
                if (!UrlCodec.unreservedChars.contains(character) && !UrlCodec.allowedChars.contains(character)) {
                    // With the flag set, a space (byte 32) becomes '+' as in form encoding;
                    // otherwise it is percent-encoded.
                    if (this.eventSent && byteValue == 32) {
                        builder.append('+');
                    } else {
                        builder.append(UrlCodec.percentEncode(byteValue));
                    }
                } else {
                    // Allowed bytes are cast straight to char, e.g. 97 gives "a".
                    builder.append((char) byteValue);
                }
                return Unit.INSTANCE;
            }
