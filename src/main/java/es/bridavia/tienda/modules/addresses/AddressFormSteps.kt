package es.bridavia.tienda.modules.addresses

import app.model.serializers.AccuracyResponse
import es.bridavia.tienda.common.view.widgets.InputText

/** Puts the text in the field (the town the postal code lookup found). */
internal fun InputText.setText(value: String) {
    text = value
}

/** The map flow the accuracy check answers with, under the name the form passes it on by. */
internal val AccuracyResponse.flow: String get() = mapFlow
