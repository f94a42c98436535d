package styleable;

import es.bridavia.tienda.R;

/**
 * The attributes of the app's password fields (PasswordEditText, PasswordInputText), read by index:
 * 0 hasMargins, 1 empty/invalid message, 2 hint, 3 strong, 4 invalid characters, 5 invalid, 6 weak.
 */
public abstract class PasswordStyleable {
    public static final int[] attributes = R.styleable.PasswordInput;
}
