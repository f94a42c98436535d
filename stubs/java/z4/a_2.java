// Stand-in (see com.amplitude.core.a_2) for the Amplitude event: N holds the user properties by
// operation.
package z4;

import java.util.Map;

public class a_2 {
    public String eventType;
    public Map N;
}
