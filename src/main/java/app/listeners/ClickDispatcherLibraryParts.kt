package app.listeners

// Library code that R8 merged into ClickDispatcher: media3 PlayerControlView clicks (kinds 19-23: the
// controls toggle, audio/text track selection, settings rows, overflow animations); media3 runs its own
// copy and no app code builds these kinds. Moved here verbatim from ClickDispatcher.kt; left out of the
// build (pom.xml, "left out on purpose").
import app.dispatch.n_2
import app.dispatch.o
import androidx.media3.exoplayer.k0_2
import com.google.common.base.Preconditions
import p3.g_2
import p3.l_2
import p3.q_2
import p3.v_2
            19 -> {
                val controls = target as q_2
                controls.o(!controls.C0)
            }
            20 -> {
                val controls = (target as g_2).d
                val player = controls.B0
                // Nothing is applied and the dialog stays open when B0 is null or v(29) is false.
                if (player != null && (player as k0_2).v(29)) {
                    val trackSelectionParameters = (controls.B0 as k0_2).u()
                    val currentPlayer = controls.B0
                    val builder = n_2(trackSelectionParameters as o)
                    builder.b(1)
                    builder.i(1, false)
                    val newParameters = builder.a()
                    (currentPlayer as k0_2).N(newParameters)
                    val settingsAdapter = controls.w
                    val autoLabel = controls.resources.getString(R.string.exo_track_selection_auto)
                    settingsAdapter.b[1] = autoLabel
                    controls.B.dismiss()
                }
            }
            21 -> {
                val holder = target as l_2
                val controls = holder.d
                val position = holder.bindingAdapterPosition
                val anchorView = es.bridavia.tienda.R
                when (position) {
                    // Positions 0 and 1 open x and z; every other position only dismisses B.
                    0 -> controls.e(controls.x, Preconditions.checkNotNull(anchorView))
                    1 -> controls.e(controls.z, Preconditions.checkNotNull(anchorView))
                    else -> controls.B.dismiss()
                }
            }
            22 -> {
                val controls = (target as g_2).d
                val player = controls.B0
                if (player != null && (player as k0_2).v(29)) {
                    val trackSelectionParameters = (controls.B0 as k0_2).u()
                    val currentPlayer = controls.B0
                    val builder = n_2(trackSelectionParameters as o)
                    builder.b(3)
                    builder.d()
                    builder.f()
                    builder.h()
                    val newParameters = builder.a()
                    (currentPlayer as k0_2).N(newParameters)
                    controls.B.dismiss()
                }
            }
            23 -> {
                val manager = target as v_2
                // g() runs for every view id; only the two overflow ids also start an animation.
                manager.g()
                when (view.id) {
                    R.id.exo_overflow_show -> manager.r.start()
                    R.id.exo_overflow_hide -> manager.s.start()
                }
            }
// Kind 15, a card form's cancel click (the card form is Braintree's CardForm, inside the TPV SDK;
// cardform.CardFormView exists nowhere and no app code builds this kind). Moved verbatim:
import cardform.CardFormView
            15 -> CardFormView.handleCancelClick(target as CardFormView, view)
