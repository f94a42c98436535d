package analytics;

/** The events of what a search showed and what was clicked in its results. */
public interface SearchEvent {
}
