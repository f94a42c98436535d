package androidx.recyclerview.widget;

/** The home's carousels' snap helper: one page (banner, highlighted product) at a time. */
public class d1_2 extends PagerSnapHelper {
}
