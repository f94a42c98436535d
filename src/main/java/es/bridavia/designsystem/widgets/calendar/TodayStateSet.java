/*
 * A zero-argument function that builds the one-entry drawable state array marking a day as today;
 * its single INSTANCE feeds a Kotlin lazy holder.
 */
package es.bridavia.designsystem.widgets.calendar;

import ui.design.system.AttrIds;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class TodayStateSet extends Lambda<int[]> implements Function0<int[]> {
    public static final TodayStateSet INSTANCE = new TodayStateSet();


    @Override
    public final int[] invoke() {
        return new int[]{AttrIds.designSystem_is_today};
    }

    TodayStateSet() {
        super(0);
    }
}
