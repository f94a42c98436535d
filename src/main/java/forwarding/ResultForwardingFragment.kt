package forwarding

import androidx.fragment.app.Fragment

/** A fragment that hands the results its children set on to its own parent fragment manager. */
typealias ResultForwardingFragment = Fragment
