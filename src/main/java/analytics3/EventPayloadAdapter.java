/*
 * Final class implementing PayloadEvent that declares no members of its own.
 */
package analytics3;

public final class EventPayloadAdapter implements PayloadEvent {
}
