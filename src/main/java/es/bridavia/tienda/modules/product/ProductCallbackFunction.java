/*
 * One Function1 class holding three callbacks for ProductDetailPresenter, chosen by variant.
 * Variants 0 and 1 pass errors to the presenter, and any other variant turns a day index into a
 * localised weekday name.
 */
package es.bridavia.tienda.modules.product;

import es.bridavia.tienda.common.result.ResultException;

import formatting.DateFormatter;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProductCallbackFunction implements Function1 {
    public final int variant;
    public final ProductDetailPresenter presenter;

    public ProductCallbackFunction(ProductDetailPresenter productDetailPresenter, int variant) {
        this.variant = variant;
        this.presenter = productDetailPresenter;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                ResultException exception = (ResultException) obj;
                // Gone errors are dropped silently and every other error goes to handleError; case
                // 1 behaves the same way.
                if (!(exception instanceof ResultException.Gone)) {
                    this.presenter.handleError(exception);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ResultException exception = (ResultException) obj;
                if (!(exception instanceof ResultException.Gone)) {
                    this.presenter.handleError(exception);
                }
                return Unit.INSTANCE;
            }
            default: {
                int dayIndex = (Integer) obj;
                DateFormatter dateFormatter = this.presenter.dateFormatter;
                // Index 7 wraps around to the first day of the week
                int dayOfWeek = dayIndex != 7 ? dayIndex + 1 : 1;
                Calendar calendar = Calendar.getInstance();
                calendar.set(7, dayOfWeek);
                // Field 7 is Calendar.DAY_OF_WEEK and style 2 is Calendar.LONG, giving the full
                // day name in the formatter's locale.
                String displayName = calendar.getDisplayName(7, 2, dateFormatter.localeProvider.resolveLocale());
                return displayName;
            }
        }
    }
}
