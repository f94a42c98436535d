package state

import androidx.fragment.app.Fragment

/**
 * The checkout's terms text and its two links (terms and conditions, privacy policy), with the
 * screen they open from: what the links' spans (app.ui.misc.VowelLinkSpan) are given.
 */
class ExperimentState(
    @JvmField val text: String,
    @JvmField val termsAndConditionsLabel: String,
    @JvmField val privacyPolicyLabel: String,
    @JvmField val fragment: Fragment,
)
