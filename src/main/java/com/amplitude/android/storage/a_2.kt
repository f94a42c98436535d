package com.amplitude.android.storage

import app.module.DefaultCodecSupport
import es.bridavia.tienda.modules.sections.fragment.SectionGenericListFragment

/** The section list fragment's factory under the name the my-regulars home screen calls it by. */
object a_2 {
    /** A section list with no order being edited (DefaultCodecSupport.createDefaultSectionFragment). */
    @JvmStatic
    fun w(): SectionGenericListFragment = DefaultCodecSupport.createDefaultSectionFragment()
}
