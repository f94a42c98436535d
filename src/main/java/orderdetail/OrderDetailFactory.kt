package orderdetail

import app.di.FragmentComponent

/**
 * What OrderDetailFragment builds its presenter from: the fragment's component (holder), whose
 * appComponent is the app-wide graph.
 */
class OrderDetailFactory(@JvmField val holder: FragmentComponent)
