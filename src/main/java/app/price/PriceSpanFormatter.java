/*
 * Turns amounts into display strings and styled text. formatPrice picks one of two lazily built
 * NumberFormat instances by the price type's ordinal and puts the number into the price_format
 * string resource. It can then append a unit after a non-breaking space. formatPriceWithUnit calls
 * it twice and uses appendSpans to style each result inside one SpannableStringBuilder. The static
 * wrappers that return a String all end in the three-argument formatPrice.
 */
package app.price;

import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;

import es.bridavia.tienda.R;
import es.bridavia.tienda.common.utils.formatters.PriceFormatterType;

import io.sentry.util.k_2;

import java.text.NumberFormat;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;

import app.formatting.NumberFormatFactory;

public final class PriceSpanFormatter {
    /**
     * Built from NumberFormatFactory(16) on the first getValue and reused after that; used for
     * price types with ordinal 0.
     */
    public final Lazy decimalFormat;
    /**
     * Same lazy rule as decimalFormat, built from NumberFormatFactory(17); used for ordinal 1.
     */
    public final Lazy unitFormat;
    public final Resources resources;

    public PriceSpanFormatter(Resources resources) {
        this.resources = resources;
        // Because both formats are lazy, constructing the formatter builds no NumberFormat; each
        // one is made only when its type is first formatted.
        this.decimalFormat = kotlin.LazyKt.lazy(new NumberFormatFactory(16));
        this.unitFormat = kotlin.LazyKt.lazy(new NumberFormatFactory(17));
    }

    /**
     * Appends text and stretches every span in the list over exactly the appended range. start is
     * read before the append and end after it, so with builder "ab" and text "cde" each span
     * covers 2 to 5. Empty text gives zero-length spans, and an empty list appends plain text.
     * Each item must be a CharacterStyle or the cast fails. Each span object should be new,
     * because setting a span already on this builder moves it rather than adding a copy.
     */
    public static void appendSpans(SpannableStringBuilder builder, String text, List spans) {
        int start = builder.length();
        builder.append(text);
        int end = builder.length();
        Iterator iterator = spans.iterator();

        while (iterator.hasNext()) {
            Object item = iterator.next();
            CharacterStyle span = (CharacterStyle) item;
            builder.setSpan(span, start, end, 33);
        }

    }

    // Bit 2 of defaultsMask selects the PRICE type, bit 4 drops the unit.
    public static String formatPriceWithDefaults(PriceSpanFormatter formatter, double amount, PriceFormatterType priceType, String unit, int defaultsMask) {
        // With mask 6 both overrides apply, so the type becomes PRICE and the unit null, and the
        // result has no suffix. With mask 0 the passed type and unit are used unchanged.
        return formatter.formatPrice(amount, (defaultsMask & 2) != 0 ? PriceFormatterType.PRICE : priceType, (defaultsMask & 4) != 0 ? null : unit);
    }

    // The same under the names other callers use.

    public static String formatPriceWithDefaults$default(PriceSpanFormatter formatter, double amount, PriceFormatterType priceType, String unit, int defaultsMask) {
        return formatPriceWithDefaults(formatter, amount, priceType, unit, defaultsMask);
    }

    public static String formatPrice$default(PriceSpanFormatter formatter, double amount, PriceFormatterType priceType, String unit, int defaultsMask) {
        return formatPriceWithDefaults(formatter, amount, priceType, unit, defaultsMask);
    }

    public static String format$default(PriceSpanFormatter formatter, double amount, PriceFormatterType priceType, String unit, int defaultsMask) {
        return formatPriceWithDefaults(formatter, amount, priceType, unit, defaultsMask);
    }

    /**
     * Returns the same plain String as formatPriceWithDefaults; no spans are built here.
     */
    public static String formatPriceSpans(PriceSpanFormatter formatter, double amount, PriceFormatterType priceType, String unit, int defaultsMask) {
        return formatPriceWithDefaults(formatter, amount, priceType, unit, defaultsMask);
    }

    public static void appendWithSpans(SpannableStringBuilder builder, String text, List spans) {
        appendSpans(builder, text, spans);
    }

    /** The amount as a price, with no unit. */
    public final String formatPrice(double amount) {
        return formatPrice(amount, PriceFormatterType.PRICE, null);
    }

    /**
     * Formats amount with the NumberFormat for the type's ordinal and inserts it as the only
     * argument of price_format. It then appends the unit when one is given. Only ordinals 0 and 1
     * have a format; any other type takes the default branch and returns null after calling
     * k_2.b().
     */
    public final String formatPrice(double amount, PriceFormatterType priceType, CharSequence unit) {
        // Dereferencing priceType makes a null type fail here, before any NumberFormat is built.
        priceType.getClass();
        String formatted;
        switch (priceType.ordinal()) {
            case 0:
                formatted = ((NumberFormat) this.decimalFormat.getValue()).format(amount);
                break;
            case 1:
                formatted = ((NumberFormat) this.unitFormat.getValue()).format(amount);
                break;
            default:
                k_2.b();
                return null;
        }

        Object[] formatArgs = new Object[]{formatted};
        String priceText = this.resources.getString(R.string.price_format, formatArgs);
        priceText.getClass();
        boolean hasUnit;
        // Any non-null unit counts, including an empty one, which leaves a trailing non-breaking
        // space.
        if (unit != null) {
            hasUnit = true;
        } else {
            hasUnit = false;
        }

        byte unitState;
        if (hasUnit) {
            unitState = 1;
        } else {
            unitState = 0;
        }

        String result;
        switch (unitState) {
            case 0:
                result = priceText;
                break;
            case 1:
                // U+00A0 keeps the unit on the same line as the price when text wraps; price text
                // P with unit kg gives P, a non-breaking space, then kg.
                result = priceText + "\u00a0" + unit;
                break;
            default:
                k_2.b();
                return null;
        }

        return result;

    }

    /**
     * Builds two styled runs separated by a plain space. The price run gets StyleSpan(0), an
     * absolute size of priceSize in dp and a strikethrough. The second run gets StyleSpan(1),
     * unitSize in dp and a ForegroundColorSpan. The unit parameter is a second amount, formatted
     * exactly like price as PRICE with no suffix.
     */
    public final SpannableStringBuilder formatPriceWithUnit(double price, int priceSize, double unit, int unitSize) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String priceText = this.formatPrice(price, PriceFormatterType.PRICE, null);
        List priceSpans = CollectionsKt.listOf(new StyleSpan(0), new AbsoluteSizeSpan(priceSize, true), new StrikethroughSpan());
        appendSpans(builder, priceText, priceSpans);
        // The space is appended outside appendSpans, so it carries no spans.
        builder.append(" ");
        String unitText = this.formatPrice(unit, PriceFormatterType.PRICE, null);
        List unitSpans = CollectionsKt.listOf(new StyleSpan(1), new AbsoluteSizeSpan(unitSize, true), new ForegroundColorSpan(-65536));
        appendSpans(builder, unitText, unitSpans);
        return builder;
    }
}
