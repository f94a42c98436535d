/*
 * Builds the profile screen's binding from the fragment_profile layout, returning null instead of
 * throwing when the layout lacks a view. The root must hold rvProfileList and the signed-out
 * group, and that group must hold twelve more views. They are checked in declaration order, and
 * only the first missing one is reported through ErrorReporter2 before giving up. The result pairs
 * the list with an ItemViewBinding built from the group.
 */
package es.bridavia.tienda.modules.profile.fragment

import android.support.v4.media.session.a_2
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FragmentProfileBinding
import app.ui.binding.ItemViewBinding
import app.text2.ErrorReporter2
import es.bridavia.tienda.R

internal object ProfileFragmentBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentProfileBinding? {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentProfileBinding? {
        // Inflating with attachToParent false makes inflate return the layout's own root rather
        // than the parent; attaching is then done by hand, so the returned binding always wraps
        // the inflated view.
        val root = inflater.inflate(R.layout.fragment_profile, parent, false)
        if (attachToParent) {
            // Passing attachToParent as true with a null parent throws a NullPointerException
            // here.
            parent!!.addView(root)
        }

        // The as RecyclerView? cast allows null, but a view of another class under this ID would
        // throw ClassCastException rather than be reported.
        val rvProfileList = a_2.l(R.id.rvProfileList, root) as RecyclerView?
        val viewGroupProfileNoLogged = a_2.l<android.view.View>(R.id.viewGroupProfileNoLogged, root)

        if (rvProfileList == null) {
            // getResourceName gives package:type/entry, so a missing list is reported as Missing
            // required view with ID: <package>:id/rvProfileList.
            val missingId = root.resources.getResourceName(R.id.rvProfileList)
            ErrorReporter2.report("Missing required view with ID: $missingId")
            return null
        }

        if (viewGroupProfileNoLogged == null) {
            val missingId = root.resources.getResourceName(R.id.viewGroupProfileNoLogged)
            ErrorReporter2.report("Missing required view with ID: $missingId")
            return null
        }

        // let is inline, so each return null inside this block leaves invoke itself, not just the
        // lambda; the lookups here take the group, not root, as their second argument.
        val indProfileNoLogged = viewGroupProfileNoLogged.let {
            val btnHelp = a_2.l(R.id.btnHelp, it) as RelativeLayout?
            val btnInformation = a_2.l(R.id.btnInformation, it) as RelativeLayout?
            val btnLanguage = a_2.l(R.id.btnLanguage, it) as RelativeLayout?
            val btnLogin = a_2.l(R.id.btnLogin, it) as AppCompatButton?

            val ivIconFaq = a_2.l(R.id.ivIconFaq, it) as AppCompatImageView?
            val ivIconInformation = a_2.l(R.id.ivIconInformation, it) as AppCompatImageView?
            val ivIconLanguage = a_2.l(R.id.ivIconLanguage, it) as AppCompatImageView?

            val ivIndicatorFaq = a_2.l(R.id.ivIndicatorFaq, it) as AppCompatImageView?
            val ivIndicatorInformation = a_2.l(R.id.ivIndicatorInformation, it) as AppCompatImageView?
            val ivIndicatorLanguage = a_2.l(R.id.ivIndicatorLanguage, it) as AppCompatImageView?
            val llNoLoggedContent = a_2.l(R.id.llNoLoggedContent, it) as LinearLayout?

            val tvSection = a_2.l(R.id.tv_section, it) as AppCompatTextView?

            if (btnHelp == null) {
                // Example: if both btnHelp and btnLogin are missing, only btnHelp is reported,
                // because the first failing check returns.
                val missingId = it.resources.getResourceName(R.id.btnHelp)
                ErrorReporter2.report("Missing required view with ID: $missingId")
                return null
            }

            if (btnInformation == null) {
                val missingId = it.resources.getResourceName(R.id.btnInformation)
                ErrorReporter2.report("Missing required view with ID: $missingId")
                return null
            }

            if (btnLanguage == null) {
                val missingId = it.resources.getResourceName(R.id.btnLanguage)
                ErrorReporter2.report("Missing required view with ID: $missingId")
                return null
            }

            if (btnLogin == null) {
                val missingId = it.resources.getResourceName(R.id.btnLogin)
                ErrorReporter2.report("Missing required view with ID: $missingId")
                return null
            }

            if (ivIconFaq == null) {
                val missingId = it.resources.getResourceName(R.id.ivIconFaq)
                ErrorReporter2.report("Missing required view with ID: $missingId")
                return null
            }

            if (ivIconInformation == null) {
                val missingId = it.resources.getResourceName(R.id.ivIconInformation)
                ErrorReporter2.report("Missing required view with ID: $missingId")
                return null
            }

            if (ivIconLanguage == null) {
                val missingId = it.resources.getResourceName(R.id.ivIconLanguage)
                ErrorReporter2.report("Missing required view with ID: $missingId")
                return null
            }

            if (ivIndicatorFaq == null) {
                val missingId = it.resources.getResourceName(R.id.ivIndicatorFaq)
                ErrorReporter2.report("Missing required view with ID: $missingId")
                return null
            }

            if (ivIndicatorInformation == null) {
                val missingId = it.resources.getResourceName(R.id.ivIndicatorInformation)
                ErrorReporter2.report("Missing required view with ID: $missingId")
                return null
            }

            if (ivIndicatorLanguage == null) {
                val missingId = it.resources.getResourceName(R.id.ivIndicatorLanguage)
                ErrorReporter2.report("Missing required view with ID: $missingId")
                return null
            }

            if (llNoLoggedContent == null) {
                val missingId = it.resources.getResourceName(R.id.llNoLoggedContent)
                ErrorReporter2.report("Missing required view with ID: $missingId")
                return null
            }

            // The resource entry here is tv_section, so a report shows that underscored name, not
            // tvSection.
            if (tvSection == null) {
                val missingId = it.resources.getResourceName(R.id.tv_section)
                ErrorReporter2.report("Missing required view with ID: $missingId")
                return null
            }

            // The group must be a ScrollView or this cast throws; the binding keeps the group, the
            // four buttons and llNoLoggedContent, while the icon, indicator and section views only
            // have to exist.
            ItemViewBinding(
                it as ScrollView,
                btnHelp,
                btnInformation,
                btnLanguage,
                btnLogin,
                llNoLoggedContent
            )
        }

        // The fragment_profile root must be a LinearLayout, else this cast throws
        // ClassCastException after all presence checks have passed.
        return FragmentProfileBinding(
            root as LinearLayout,
            rvProfileList,
            indProfileNoLogged
        )
    }

}
