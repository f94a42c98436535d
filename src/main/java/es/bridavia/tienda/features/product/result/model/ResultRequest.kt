package es.bridavia.tienda.features.product.result.model

import android.content.Intent

/** A screen a fragment asks its host to open for a result: the intent that opens it. */
class ResultRequest(val intent: Intent)
