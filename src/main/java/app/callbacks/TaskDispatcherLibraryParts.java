package app.callbacks;

// Library code that R8 merged into TaskDispatcher (kinds 2, 5, 6, 7, 9: androidx lifecycle, AboutLibraries view model, kotlinx JSON readers, Zendesk MessagingActivity; the Sentry file-stream wrapper and kotlin stdlib internals of kind 10); the libraries run their own copies and no app
// code reaches these parts. Moved here verbatim from TaskDispatcher.java (with the imports and the original form of
// the few lines mended there); left out of the build (pom.xml, "left out on purpose").

// from TaskDispatcher.java, line 8:
import androidx.fragment.app.y0_2;
import androidx.lifecycle.j1_2;
import androidx.lifecycle.z0_2;

// from TaskDispatcher.java, line 14:
import app.baggage.Baggage;

// from TaskDispatcher.java, line 25:
import categories.SubcategoryItem;

// from TaskDispatcher.java, line 27:
import json.BufferedJsonReader;
import json.StringJsonReader;

// from TaskDispatcher.java, line 33:
import sequences.SequenceUtils;

// from TaskDispatcher.java, line 38:
import com.mikepenz.aboutlibraries.LibsBuilder;
import com.mikepenz.aboutlibraries.ui.LibsSupportFragment;

// from TaskDispatcher.java, line 90:
import kotlin.sequences.FilteringSequence;

// from TaskDispatcher.java, line 96:
import kotlinx.serialization.json.internal.u_2;

// from TaskDispatcher.java, line 98:
import zendesk.classic.messaging.MessagingActivity;

// from TaskDispatcher.java, line 105:
     * kind picks the case invoke runs: 0 to 28 each have their own case, and any other value falls

// from TaskDispatcher.java, line 132:
            case 2: {
                final var f = (j1_2) target;
                return z0_2.c(f); }

// from TaskDispatcher.java, line 142:
                if (email != null) { self.getParentFragmentManager().setFragmentResult("PasswordDialog", BundleBuilder.build(new Pair<>("email", email), new Pair<>("password", String.valueOf(((TextInputEditText) self.binding.input).getText())))); self.dismiss(); return Unit.INSTANCE; }

// from TaskDispatcher.java, line 158:
            case 5: {
                final var f = (LibsSupportFragment) target;
                final var app = f.requireContext().getApplicationContext();
                var libsBuilder = (LibsBuilder) null;
                final var args = f.getArguments();
                // A missing bundle, a missing "data" entry or a value of another type all fall
                // back to a new default LibsBuilder.
                var data = (Serializable) (args != null ? args.getSerializable("data") : null);
                if (data instanceof LibsBuilder) { libsBuilder = (LibsBuilder) data; }
                if (libsBuilder == null) { libsBuilder = new LibsBuilder(); }
                final var bag = new Baggage(0);
                final var ctx = f.requireContext();
                io.sentry.config.a_2.U(bag, ctx);
                return new com.mikepenz.aboutlibraries.viewmodel.b_2(app, libsBuilder, bag);
            }
            // The message carries the unparsed remainder of the input.
            case 6: return "Unexpected end of input: yet to parse ".concat(((BufferedJsonReader) target).remainingInput());
            case 7: { final var t = (StringJsonReader) target; return y0_2.s(new StringBuilder("Unexpected end of input: yet to parse '"), t.source, '\''); }

// from TaskDispatcher.java, line 179:
            case 9: return ((MessagingActivity) target).a;

// from TaskDispatcher.java, line 192:
                    try (BufferedReader reader = new BufferedReader(new InputStreamReader(com.bumptech.glide.f_2.J(new FileInputStream(file), file), Charsets.a), 8192)) {
                        Sequence lines = SequenceUtils.toSequence(new u_2(reader, 1));
                        result = SequencesKt.E0(SequencesKt.C0(new FilteringSequence<>(lines, true, new DefaultDayCallback(7)), new BufferCodecFunction(buffer, 1)));

// from TaskDispatcher.java, line 213:
            case 11: { final var self = (NearbyShopsFragment) target; final var companion = NearbyShopsFragment.pool; return new NearbyShopsViewModelFactory(self); }

// from TaskDispatcher.java, line 258:
                registry.register(SubcategoryItem.class, subcategoryRenderer);
