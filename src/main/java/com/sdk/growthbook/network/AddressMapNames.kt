package com.sdk.growthbook.network

import es.bridavia.tienda.modules.addresses.AddressMapPresenter

/** The address map's flow id, under the name its back-press event reads it by. */
val AddressMapPresenter.origin: String? get() = countryCode

/** The location map's flow id, under the name its back-press event reads it by. */
val es.bridavia.tienda.modules.addresses.LocationMapPresenter.origin: String? get() = address
