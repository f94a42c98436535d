package G4

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** Binding of fragment_review_changes: the review bar and its done button. */
class ReviewChangesBinding(
    @JvmField val rootView: ConstraintLayout,
    @JvmField val bReviewChangesDone: AppCompatButton,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
