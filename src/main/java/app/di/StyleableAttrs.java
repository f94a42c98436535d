/*
 * Collects attribute id arrays in static final fields. Nine fields are array literals filled in
 * the static initializer, and the other five point at R.styleable arrays.
 */
package app.di;

import es.bridavia.tienda.R;

/**
 * Being abstract with only static members, the class is not instantiated directly and is read
 * through its fields.
 */
public abstract class StyleableAttrs {
    public static final int[] fontAttrs;
    public static final int[] inputAttrs;
    public static final int[] labelAttrs;
    public static final int[] chipGroupAttrs;
    public static final int[] toggleGroupAttrs;
    public static final int[] selectorAttrs;
    public static final int[] switchAttrs;
    public static final int[] buttonAttrs;
    public static final int[] imageInputAttrs;
    public static final int[] QuantityStepperView = R.styleable.QuantityStepperView;
    public static final int[] EDIT_QUANTITY_CONTROLLER = R.styleable.EditQuantityController;
    /**
     * This field and productQuantityController refer to the same array object, so a change to an
     * element through one shows through the other.
     */
    public static final int[] PRODUCT_QUANTITY_CONTROLLER = R.styleable.ProductQuantityController;
    public static final int[] productQuantityController = R.styleable.ProductQuantityController;
    public static final int[] countdownView = R.styleable.CountdownView;

    static {
        fontAttrs = new int[]{2130969011, 2130969012};
        inputAttrs = new int[]{2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149};
        labelAttrs = new int[]{16842978, 16842980, 16843091, 16843104, 16843296, 16843364, 16843580, 2130969345,
                2130969346, 2130969719};
        chipGroupAttrs = new int[]{2130969281, 2130969739, 2130969740, 2130969973, 2130969974, 2130969975, 2130969976};
        toggleGroupAttrs = new int[]{2130969796, 2130969797, 2130969897, 2130969902, 2130970231};
        selectorAttrs = new int[]{2130968633, 2130968634, 2130968765, 2130968770, 2130968778};
        switchAttrs = new int[]{16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968653,
                2130968654, 2130968670, 2130968678, 2130968688, 2130968863, 2130968952, 2130969052, 2130969111, 2130969265,
                2130969282, 2130969291, 2130969299, 2130969320, 2130969407, 2130969518, 2130969801, 2130969802, 2130969845,
                2130969846, 2130969847, 2130969848, 2130969852, 2130969985, 2130969997, 2130970237, 2130970252};
        buttonAttrs = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968738,
                2130968739, 2130968740, 2130968741, 2130968742, 2130968743, 2130968744, 2130968745, 2130968746, 2130968747,
                2130968748, 2130968852, 2130968853, 2130968854, 2130968855, 2130969013, 2130969014, 2130969015, 2130969016,
                2130969017, 2130969018, 2130969021, 2130969022, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123,
                2130969124, 2130969125, 2130969126, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140,
                2130969142, 2130969143, 2130969158, 2130969285, 2130969286, 2130969287, 2130969288, 2130969296, 2130969297,
                2130969298, 2130969300, 2130969301, 2130969741, 2130969742, 2130969743, 2130969744, 2130969745, 2130969757,
                2130969758, 2130969759, 2130969787, 2130969788, 2130969789, 2130969862, 2130969873, 2130969951, 2130969952,
                2130969953, 2130969954, 2130969955, 2130969956, 2130969957, 2130969994, 2130969995, 2130969996};
        imageInputAttrs = new int[]{2130968755, 2130968756, 2130969898};
    }
}
