package es.bridavia.tienda.common.view.fragment

/** The presenter-and-binding fragment under the name the lists of products give it. */
typealias BaseMvpBindingFragment<P, V, VB> = BaseMvpFragment<P, V, VB>

/** The presenter-and-binding fragment under the name its cart opener and Hilt bases give it. */
typealias AssistedBaseFragment<P, V, VB> = BaseMvpFragment<P, V, VB>
