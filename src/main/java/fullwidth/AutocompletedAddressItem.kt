package fullwidth

/** A suggested place's row, under the name its renderer takes it by. */
typealias AutocompletedAddressItem = renderables.SuggestionRenderable
