/*
 * Pushes a section analytics event and, when the view is a SectionGenericListFragment, calls a_2.I
 * with its context and child fragment manager; a null view skips that call.
 */
package es.bridavia.tienda.modules.section

import android.support.v4.media.session.a_2
import es.bridavia.tienda.modules.sections.fragment.SectionGenericListFragment
import sectionevents.SectionEventFactory

internal fun SectionGenericListPresenter.onFirstProductAdded() {
    dependencies.analyticsTracker.pushEvent(
        SectionEventFactory(2),
    )

    (view as SectionGenericListFragment?)?.run {
        a_2.I(requireContext(), childFragmentManager)
    }
}
