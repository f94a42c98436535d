/*
 * Checks whether an email is registered through a cold Flow. The email goes to the flow block
 * unchecked, and nothing runs until the flow is collected.
 */
package es.bridavia.tienda.repository.login;

import es.bridavia.tienda.common.api.Endpoints;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class IdentifyRepositoryImpl {
    public final Endpoints endpoints;

    public IdentifyRepositoryImpl(Endpoints endpoints) {
        this.endpoints = endpoints;
    }

    public final Flow checkIfEmailIsRegistered(String email) {
        return FlowKt.flow(new IdentifyRepositoryImpl$checkIfEmailIsRegistered$1(this, email, null));
    }
}
