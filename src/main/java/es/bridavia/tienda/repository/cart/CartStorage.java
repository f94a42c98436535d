/*
 * Holds what cart storage works with: a file, a Json instance, an ExperimentState named dataStore
 * and an error reporter. It defines no behavior of its own.
 */
package es.bridavia.tienda.repository.cart;

import app.experiment.ExperimentState;
import app.reporting.ErrorReporter2;

import java.io.File;

import kotlinx.serialization.json.Json;

public final class CartStorage {
    public final File file;
    public final Json json;
    public final ExperimentState dataStore;
    public final ErrorReporter2 logger;

    public CartStorage(File file, Json json, ExperimentState dataStore, ErrorReporter2 logger) {
        this.file = file;
        this.json = json;
        this.dataStore = dataStore;
        this.logger = logger;
    }
}
