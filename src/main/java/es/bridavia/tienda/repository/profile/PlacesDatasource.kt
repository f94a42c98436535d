package es.bridavia.tienda.repository.profile

/** The Places autocomplete source under the name the address search repository takes it by. */
typealias PlacesDatasource = es.bridavia.tienda.repository.places.PlacesAutocompleteDatasource
