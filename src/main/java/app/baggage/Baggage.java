package app.baggage;

import android.text.TextUtils;

import androidx.fragment.app.y0_2;




import java.util.concurrent.ConcurrentHashMap;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeSet;

import kotlin.collections.EmptyList;


import scheduling.DelayedActions;

import org.json.JSONArray;
import org.json.JSONObject;


import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/**
 * Plays several unrelated roles: a baggage header value, a codec string, an expected-text matcher
 * and a library JSON holder. The code reading value depends on kind. (The Sentry baggage header,
 * codec-string, text-matcher and AboutLibraries JSON parts were those libraries' own code.)
 */
public final class Baggage {
    // Selects which of the merged roles this instance plays
    public final int kind;
    public String value;

    public final String describe() {
        StringBuilder builder = new StringBuilder("expected '");
        return y0_2.s(builder, this.value, '\'');
    }

    public final Object getResult() {
        return this;
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 3: {
                StringBuilder builder = new StringBuilder("Phase('");
                return androidx.privacysandbox.ads.adservices.java.internal.a_2.y(this.value, "')", builder);
            }
            case 8:
                return y0_2.s(new StringBuilder("<"), this.value, '>');
            default:
                return super.toString();
        }
    }

    public Baggage(String str) {
        this.kind = 1;
        this.value = str;
    }

    public Baggage(String str, int kind) {
        this.kind = kind;
        this.value = str;
    }

    /**
     * Leaves value null until it is assigned.
     */
    public Baggage(int kind) {
        this.kind = kind;
    }
}
