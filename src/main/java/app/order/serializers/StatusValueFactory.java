package app.order.serializers;

import es.bridavia.tienda.model.order.StatusValue;

/**
 * The parse of an order's "status_ui" text, which the Gson readers (app.gson.OrderDeserializer,
 * StatusValueDeserializer) reach through StatusValue's companion.
 */
public interface StatusValueFactory {

    /** The status whose server name is value; an unknown name throws NoSuchElementException. */
    static StatusValue parse(String value) {
        return StatusValue.parse(value);
    }
}
