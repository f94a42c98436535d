package app.inject;

import javax.inject.Provider;

/**
 * Common provider type for this package. It adds nothing to javax.inject.Provider.
 */
public interface InjectProvider extends Provider {
}
