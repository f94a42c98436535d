/*
 * Feeds the Firebase Messaging token request into a producer scope: the success and failure
 * listeners each receive this scope, and the producer then suspends until its channel closes.
 */
package es.bridavia.tienda.repository.push.entity

import app.session.model.ClickCallback
import com.google.firebase.Firebase
import com.google.firebase.messaging.messaging
import es.bridavia.tienda.repository.places.AutocompleteFailureListener
import es.bridavia.tienda.repository.places.AutocompleteSuccessHandler
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

@OptIn(ExperimentalCoroutinesApi::class)
internal suspend fun ProducerScope<String>.collectPushToken() {
    Firebase.messaging.token.addOnSuccessListener { AutocompleteSuccessHandler(this, 1).invoke(it) }.addOnFailureListener(
        AutocompleteFailureListener(this, 1)
    )
    // Suspends so the listeners can still deliver after registration; the close callback runs once
    // the channel closes.
    awaitClose { ClickCallback(21).invoke() }
}
