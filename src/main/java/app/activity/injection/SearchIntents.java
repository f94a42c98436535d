package app.activity.injection;

import android.content.Context;
import android.content.Intent;

import es.bridavia.tienda.analytics.common.EventSource;
import es.bridavia.tienda.modules.section.search.activity.SearchActivity;

public final class SearchIntents {
    /**
     * Only bit value 2 of the mask matters. For example, 2 or 3 gives Search, while 0 or 1 gives
     * Link. Other bits are ignored.
     */
    public static Intent createIntent(Context context, int defaultsMask) {
        EventSource link = EventSource.Link.INSTANCE;
        // Bit 2 of the mask selects the search source instead of the link source
        EventSource source = (defaultsMask & 2) != 0 ? EventSource.Search.INSTANCE : link;
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("extra.EVENT_SOURCE", source);
        return intent;
    }
}
