package analytics;

/** The events of a product being shown on screen. */
public interface Impression {
}
