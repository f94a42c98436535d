/*
 * A user attribute whose name and value type are chosen by an int type code. Codes 0 to 6 name
 * string attributes, and any other code names the "created" attribute, whose value is read as a
 * Date. Both constructors only store the value and type. The casts in value() are the only place
 * the type pairing is enforced.
 */
package userproperties;

import analytics.NamedValue;

import java.util.Date;

public final class UserAttribute extends NamedValue {
    /**
     * 0 is "campaign", 1 "email", 2 "firebase_id", 3 "firebase_instance_token", 4 "theme", 5
     * "lang", 6 "postal_code", and anything else "created".
     */
    public final int type;
    public final Object value;

    /**
     * Every branch stores the string the same way. For any type this behaves like the Object
     * constructor given a String.
     */
    public UserAttribute(String str, int i) {
        super();
        this.type = i;
        switch (i) {
            case 0:
                this.value = str;
                return;
            case 1:
                this.value = str;
                return;
            case 2:
                this.value = str;
                return;
            case 3:
                this.value = str;
                return;
            case 4:
                this.value = str;
                return;
            case 5:
                this.value = str;
                return;
            case 6:
                this.value = str;
                return;
            default:
                this.value = str;
                return;
        }
    }

    /**
     * For codes 0 to 6 the object must be a String, and for any other code a Date. A mismatch is
     * not caught here; it throws ClassCastException later, when value() is called.
     */
    public UserAttribute(Object obj, int i) {
        super();
        this.type = i;
        this.value = obj;
    }

    @Override
    public final String name() {
        switch (this.type) {
            case 0:
                return "campaign";
            case 1:
                return "email";
            case 2:
                return "firebase_id";
            case 3:
                return "firebase_instance_token";
            case 4:
                return "theme";
            case 5:
                return "lang";
            case 6:
                return "postal_code";
            default:
                return "created";
        }
    }

    @Override
    public final Object value() {
        switch (this.type) {
            case 0:
                return (String) this.value;
            case 1:
                return (String) this.value;
            case 2:
                return (String) this.value;
            case 3:
                return (String) this.value;
            case 4:
                return (String) this.value;
            case 5:
                return (String) this.value;
            case 6:
                return (String) this.value;
            default:
                // Every code outside 0 to 6 lands here. For example, type 7 created with a String
                // constructor fails at this cast.
                return (Date) this.value;
        }
    }
}
