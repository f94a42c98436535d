/*
 * Picks one of three calls by a kind number: 1 builds a message about conflicting values for a
 * field, 6 passes a pinner, a list and a text to CertificatePinner.a, and 7 passes a pinner, a
 * handshake and an address to ConnectPlan.a.
 */
package screen.dispatch;

import androidx.fragment.app.y0_2;
import kotlinx.datetime.internal.format.m_2;
import okhttp3.Address;
import okhttp3.Handshake;
import okhttp3.internal.connection.ConnectPlan;
import listeners.ChannelEventListener;
import okhttp3.CertificatePinner;

// Library code R8 merged into ScreenLauncher (the kinds that no app code builds), moved here verbatim (left out of the build).
final class ScreenLauncherLibraryParts {
    /**
     * Kind 6 is fixed here, so run reads the pinner from the second slot, the list from the third
     * and the text from the first.
     */
    public ScreenLauncher(CertificatePinner certificatePinner, List list, String text) {
        this.actionKind = 6;
        this.secondaryArg = certificatePinner;
        this.tertiaryArg = list;
        this.primaryArg = text;
    }

    Object target; int type;

    void run() {
        switch (this.type) {
            case 1:
                // The message quotes both values, then appends c of the third slot's field spec
                // and a closing quote.
                return y0_2.s(new StringBuilder("Attempting to assign conflicting values '").append(primary).append("' and '").append(secondary).append("' to field '"), ((m_2) ((ChannelEventListener) tertiary).fieldSpec).c, '\'');
            case 6:
                return CertificatePinner.a((CertificatePinner) secondary, (List) tertiary, (String) primary);
            case 7:
                // Kind 7 reads its slots in a different order from kind 6: the pinner is first,
                // the handshake second and the address third.
                return ConnectPlan.a((CertificatePinner) primary, (Handshake) secondary, (Address) tertiary);
        }
    }
}
