package analytics3;

/**
 * Marker for the MO analytics tracker's source of event ids (EventPayloadAdapter); the tracker
 * asks it for nothing more.
 */
public interface PayloadEvent {
}
