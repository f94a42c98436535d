// Stand-in (see com.amplitude.core.a_2) for the Amplitude identify event.
package z4;

public class b_2 extends a_2 {
    public b_2() {
        eventType = "$identify";
    }
}
