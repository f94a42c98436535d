// Stand-in (see com.amplitude.core.a_2): the tracking options, a holding the names of the
// device fields Amplitude must not collect.
package com.amplitude.android;

import java.util.LinkedHashSet;
import java.util.Set;

public class x_2 {
    public final Set<String> a = new LinkedHashSet<>();
}
