package es.bridavia.tienda.modules.main.garvanix

/** My regulars' presenter under the name its flow steps and reload action give it. */
typealias GarvaNixListPresenter = GarvaNixPresenter

/** The my-regulars presenter of the order being edited, under the name its flow steps give it. */
typealias EditionGarvaNixListPresenter = EditionGarvaNixPresenter
