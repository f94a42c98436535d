// Library code R8 merged into ShoppingListDetailClickListener (the default action: media3's
// PlayerControlView track-selection click, choosing a text/audio track and dismissing the
// settings window). media3 runs its own copy; no app code builds this action. Moved here verbatim
// with its imports; left out of the build (pom.xml "left out on purpose").
package app.swipe.action;

import androidx.media3.exoplayer.k0_2;
import com.google.common.collect.ImmutableList;
import j1.n0_2;
import j1.s0;
import j1.t0_2;

final class ShoppingListDetailClickListenerLibraryParts {
    // From ShoppingListDetailClickListener.onClick(View):
            // Any other action expects different objects in the same fields. All of its work,
            // including the dismiss, is skipped when v(29) returns false.
            default:
                p3.g_2 trackAdapter = (p3.g_2) obj4;
                n0_2 player = (n0_2) obj3;
                s0 trackGroup = (s0) obj2;
                p3.o track = (p3.o) obj;
                if (((k0_2) player).v(29)) {
                    a2.o parameters = (a2.o) ((k0_2) player).u();
                    parameters.getClass();
                    a2.n_2 parametersBuilder = new a2.n_2(parameters);
                    parametersBuilder.e(new t0_2(trackGroup, ImmutableList.of(Integer.valueOf(track.b))));
                    parametersBuilder.i(track.a.b.c, false);
                    k0_2 exoPlayer = (k0_2) player;
                    exoPlayer.N(parametersBuilder.a());
                    String label = track.c;
                    // Only c equal to 0 stores the label. The dismiss below runs for every value
                    // of c.
                    switch (trackAdapter.c) {
                        case 0:
                            trackAdapter.d.w.b[1] = label;
                            break;
                    }
                    trackAdapter.b.B.dismiss();
                }
                break;
}
