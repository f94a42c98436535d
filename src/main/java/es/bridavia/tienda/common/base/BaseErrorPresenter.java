package es.bridavia.tienda.common.base;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import es.bridavia.tienda.common.result.ResultError;
import es.bridavia.tienda.common.result.ResultException;

import kotlinx.coroutines.CoroutineScope;

/**
 * Presenter that shows errors in a bottom sheet instead of a view. The dialog is null until
 * assigned from outside this class.
 */
public abstract class BaseErrorPresenter {
    public final PresenterDependencies dependencies;
    public BottomSheetDialogFragment dialog;
    public final CoroutineScope scope;

    public BaseErrorPresenter(PresenterDependencies presenterDependencies) {
        this.dependencies = presenterDependencies;
        this.scope = presenterDependencies.scope;
    }

    /** The sheet this presenter drives (as its view), while it is shown. */
    public Object view;

    public void release() {
    }

    /** Runs once the sheet's views are set up: the presenter starts its screen in onStart. */
    public void start() {
        onStart();
    }

    public void onStart() {
    }

    /** The sheet stops; a presenter with work to stop overrides this. */
    public void onStop() {
    }

    /** Fills the sheet's views from the presenter's state, before start(). */
    public void bindView() {
    }

    /** The sheet's views are ready (the bottom-sheet MVP base's name for start()). */
    public void onViewReady() {
        bindView();
        start();
    }

    /** A failed request: its message shows on the sheet (see showError). */
    public void onError(ResultException resultException) {
        showError(resultException);
    }

    public final void showError(ResultException resultException) {
        String userMessage = this.dependencies.preferences.toUserMessage(resultException);
        ResultError resultError = resultException.getResultError();
        // Error details, when present, replace the mapped user message.
        if (resultError != null) {
            String joinDetails = resultError.joinDetails();
            if (joinDetails != null) {
                userMessage = joinDetails;
            }
        }
        BottomSheetDialogFragment bottomSheetDialogFragment = this.dialog;
        // With no dialog the message is dropped. A dialog that isn't a MessageView makes the cast
        // throw.
        if (bottomSheetDialogFragment != null) {
            ((MessageView) bottomSheetDialogFragment).showError(userMessage);
        }
    }
}
