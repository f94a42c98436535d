/*
 * Feeds a successful Places request result into a coroutine channel. With kind 0 the result must
 * be a FindAutocompletePredictionsResponse, and all its predictions go out as one list of
 * AutocompleteSession values while the channel stays open. With any other kind the result is cast
 * to String, sent, and the channel is closed so its collector completes.
 */
package es.bridavia.tienda.repository.places;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;

import autocomplete.AutocompleteSession;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.channels.SendChannel;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.channels.ChannelsKt;

public final class AutocompleteSuccessHandler implements Function1 {
    public final int kind;
    public final ProducerScope continuation;

    public AutocompleteSuccessHandler(ProducerScope channelScope, int kind) {
        this.kind = kind;
        this.continuation = channelScope;
    }

    // Kind 0 maps autocomplete predictions; any other kind sends a single text result and closes the channel.
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object result) {
        switch (this.kind) {
            case 0:
                List<AutocompletePrediction> predictions = ((FindAutocompletePredictionsResponse) result).getAutocompletePredictions();
                // This getClass call and the one on placeId throw NullPointerException on a null
                // list or id, so one prediction without an id fails the whole mapping.
                predictions.getClass();
                Iterable iterable = predictions;
                ArrayList arrayList = new ArrayList();
                for (Object prediction : iterable) {
                    String placeId = ((AutocompletePrediction) prediction).getPlaceId();
                    placeId.getClass();
                    // A null style returns the primary and secondary texts without match spans,
                    // and toString flattens them to plain strings.
                    String primaryText = ((AutocompletePrediction) prediction).getPrimaryText(null).toString();
                    primaryText.getClass();
                    String secondaryText = ((AutocompletePrediction) prediction).getSecondaryText(null).toString();
                    secondaryText.getClass();
                    // requireNonNull throws if a prediction has no types list, so every session
                    // gets a non-null list.
                    arrayList.add(new AutocompleteSession(Objects.requireNonNull(((AutocompletePrediction) prediction).getTypes()), placeId, primaryText, secondaryText));
                }
                SendChannel predictionChannel = (SendChannel) this.continuation;
                // For example, a response with three predictions sends one list of three sessions,
                // and an empty response still sends an empty list. This branch never closes the
                // channel.
                ChannelsKt.trySendBlocking(predictionChannel, arrayList);
                return Unit.INSTANCE;
            default:
                String text = (String) result;
                ProducerScope continuation = this.continuation;
                SendChannel textChannel = (SendChannel) continuation;
                ChannelsKt.trySendBlocking(textChannel, text);
                ((SendChannel) continuation).close(null);
                return Unit.INSTANCE;
        }
    }
}
