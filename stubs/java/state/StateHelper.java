// Stand-in for Icepick's bundle helper (frankiesardo:icepick, not served by Maven Central). The
// generated binders make one and read and write the bundle themselves.
package state;

public final class StateHelper {
}
