/*
 * Bottom sheet offering the actions for one payment method. onCreateView sets the binding and
 * onDestroyView clears it, so the binding!! reads in onViewCreated depend on running between the
 * two. onViewCreated reads a hide flag and the method from the arguments, then wires two rows to
 * one listener class that tells them apart by action code.
 */
package app.fragments.hilt

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.e_2
import es.bridavia.tienda.databinding.DialogFragmentPaymentMethodActionListNewBinding
import es.bridavia.tienda.model.profile.PaymentMethod
import java.io.Serializable

class PaymentMethodActionsFragment : InjectedBottomSheetDialogFragment(), BottomSheetFragment {
    var binding: DialogFragmentPaymentMethodActionListNewBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return DialogFragmentPaymentMethodActionListNewBinding.inflate(
            inflater,
            container,
            false
        ).also({ this.binding = it }).getRoot()
    }

    public override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing flag reads as false, and the set-as-default row and its divider get the same
        // value.
        val hideSetAsDefaultItem =
            requireArguments().getBoolean("arg.HIDE_SET_AS_DEFAULT_ACTION")
        e_2.E(binding!!.llSetPaymentMethodAsDefaultAction, hideSetAsDefaultItem)
        e_2.E(binding!!.setDefaultDivider.getRoot(), hideSetAsDefaultItem)
        val arguments = requireArguments()
        val serializable: Serializable
        // API 33 and up use the typed getter and throw if the value is absent; older versions cast
        // the untyped value, which also throws when it is absent.
        if (Build.VERSION.SDK_INT >= 33) {
            serializable = requireNotNull(
                arguments.getSerializable(
                    "arg.ARG_PAYMENT_METHOD",
                    PaymentMethod::class.java
                )
            )
        } else {
            serializable = arguments.getSerializable("arg.ARG_PAYMENT_METHOD") as PaymentMethod
        }
        val paymentMethod = serializable as PaymentMethod
        // Action 0 is the set-as-default row and 1 the remove row; both listeners get the same
        // payment method.
        binding!!.llSetPaymentMethodAsDefaultAction
            .setOnClickListener(PaymentMethodActionClickListener(this, paymentMethod, 0))
        binding!!.llRemovePaymentMethodAction
            .setOnClickListener(PaymentMethodActionClickListener(this, paymentMethod, 1))
    }
}
