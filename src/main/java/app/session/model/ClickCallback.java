package app.session.model;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A small function chosen by kind: 21 does nothing (the default action of a button or a retry that
 * has none yet), 22 gives the phone number library's instance (the lazy one of PhoneExtensions).
 */
public final class ClickCallback implements Function0 {
    public final int kind;

    public ClickCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 22:
                return PhoneNumberUtil.getInstance();
            default:
                return Unit.INSTANCE;
        }
    }
}
