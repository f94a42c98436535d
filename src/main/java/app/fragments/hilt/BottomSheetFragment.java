package app.fragments.hilt;

/** A Hilt bottom sheet (InjectedBottomSheetDialogFragment's subclasses: PaymentMethodActionsFragment). */
public interface BottomSheetFragment {
}
