package app.formatting;

import java.text.NumberFormat;
import java.util.Locale;

import kotlin.jvm.functions.Function0;

/**
 * The number formats the price texts are written with, made on first use: kind 16 is a price
 * (euros, two decimals), kind 17 a price per unit (euros, two or three decimals), kind 18 a
 * quantity (up to three decimals, none when whole). All in Spanish notation ("1,25 €").
 */
public final class NumberFormatFactory implements Function0<NumberFormat> {

    static final Locale SPANISH = new Locale("es", "ES");

    public final int kind;

    public NumberFormatFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public NumberFormat invoke() {
        NumberFormat format;
        switch (kind) {
            case 16:
                format = NumberFormat.getCurrencyInstance(SPANISH);
                format.setMinimumFractionDigits(2);
                format.setMaximumFractionDigits(2);
                return format;
            case 17:
                format = NumberFormat.getCurrencyInstance(SPANISH);
                format.setMinimumFractionDigits(2);
                format.setMaximumFractionDigits(3);
                return format;
            default:
                format = NumberFormat.getNumberInstance(SPANISH);
                format.setMinimumFractionDigits(0);
                format.setMaximumFractionDigits(3);
                return format;
        }
    }
}
