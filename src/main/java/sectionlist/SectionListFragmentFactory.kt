package sectionlist

import app.module.DefaultCodecSupport
import es.bridavia.tienda.modules.sections.fragment.SectionGenericListFragment

/** Builds the sectioned product list that a screen hosts (DefaultCodecSupport.createSectionFragment). */
object SectionListFragmentFactory {
    /** The list for the order being edited (null: the main cart), with the given bottom padding. */
    @JvmStatic
    fun newInstance(orderId: Int?, bottomPadding: Int?): SectionGenericListFragment =
        DefaultCodecSupport.createSectionFragment(orderId, bottomPadding)
}
