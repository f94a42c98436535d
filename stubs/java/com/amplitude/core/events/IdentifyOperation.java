// Stand-in for the Amplitude Kotlin SDK's core (com.amplitude:analytics-core, which the build's
// repository does not hold; analytics-android is served but needs it): the identify operations,
// each with the key Amplitude gives it in an identify event.
package com.amplitude.core.events;

public enum IdentifyOperation {
    SET("$set"),
    SET_ONCE("$setOnce"),
    ADD("$add"),
    APPEND("$append"),
    CLEAR_ALL("$clearAll"),
    PREPEND("$prepend"),
    UNSET("$unset"),
    PRE_INSERT("$preInsert"),
    POST_INSERT("$postInsert"),
    REMOVE("$remove");

    private final String operationType;

    IdentifyOperation(String operationType) {
        this.operationType = operationType;
    }

    public String getOperationType() {
        return operationType;
    }
}
