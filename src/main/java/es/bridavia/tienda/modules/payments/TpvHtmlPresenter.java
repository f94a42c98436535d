/*
 * Runs the HTML payment authentication screen. It loads authentication parameters through the base
 * presenter and turns the returned provider data into an HTML page. The page goes to
 * TpvHtmlFragment as contextToken, and the fragment's bound service is then started. The
 * formSubmitted flag is the shared state: it is saved and restored across recreation, and once set
 * it makes onStart restart the service instead of loading the parameters again. Results are
 * dispatched by token type, with REST results and CECA token parameters reported as errors. The
 * toolbar title follows the authentication type and the payment method type.
 */
package es.bridavia.tienda.modules.payments;

import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import analytics.Analytics;
import androidx.viewbinding.ViewBinding;
import databinding.FragmentTpvBinding;
import errors.Errors;
import app.reporting.CrashlyticsReporter;
import app.reporting.ErrorReporter2;
import app.payment.serializers.PaymentMethodAuthenticationParamsResponse;
import kotlin.text.StringsKt;
import app.analytics2.Psd2FlowStartedEvent;

import es.bridavia.tienda.R;
import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.common.extensions.ViewExtensions;
import es.bridavia.tienda.common.result.ResultException;
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment;
import es.bridavia.tienda.model.payment.AuthenticationContext;
import es.bridavia.tienda.model.payment.AuthenticationType;
import es.bridavia.tienda.model.payment.CecaPaymentAuthenticationParams;
import es.bridavia.tienda.model.payment.PaymentMethodType;
import es.bridavia.tienda.model.payment.PaymentProvider;
import es.bridavia.tienda.model.payment.Provider;
import es.bridavia.tienda.model.payment.UserFlow;
import es.bridavia.tienda.modules.payments.fragment.TpvHtmlFragment;
import es.bridavia.tienda.repository.payments.AuthenticationResult;
import es.bridavia.tienda.repository.payments.PaymentAuthenticationToken;
import es.bridavia.tienda.repository.payments.PaymentMethodAuthenticationParamsSource;
import es.bridavia.tienda.repository.payments.PaymentMethodToken;
import es.bridavia.tienda.repository.payments.RestResult;
import es.bridavia.tienda.repository.payments.TokenAuth;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class TpvHtmlPresenter extends TpvBasePresenter {
   /**
    * True once a page has been built for submission. Token results are ignored while it is set,
    * and it is the only live value that saveState keeps.
    */
   public boolean formSubmitted;
   public final PaymentMethodAuthenticationParamsSource tpvRepository;

   public TpvHtmlPresenter(AuthenticationContext authenticationContext, PaymentMethodAuthenticationParamsSource tpvRepository, ErrorReporter2 errorReporter, PresenterDependencies dependencies) {
      super(authenticationContext, errorReporter, dependencies);
      this.tpvRepository = tpvRepository;
   }

   @Override
   public final Serializable saveState() {
      // The second TpvSavedState flag is always false in the HTML flow.
      return new TpvSavedState(this.formSubmitted, false);
   }

   @Override
   public final void restoreState(Serializable previousState) {
      TpvSavedState state;
      if(previousState instanceof TpvSavedState) {
         state = (TpvSavedState)previousState;
      } else {
         state = null;
      }

      boolean submitted;
      // A null or foreign saved state restores as false, so the next start loads the parameters
      // again.
      if(state != null && state.getFormSubmitted()) {
         submitted = true;
      } else {
         submitted = false;
      }

      this.formSubmitted = submitted;
   }

   @Override
   public final void onStart() {
      // After a recreation with a submitted form, only the service is restarted; the parameters
      // are not requested a second time.
      if(this.formSubmitted) {
         TpvHtmlView view = (TpvHtmlView)this.view;
         if(view != null) {
            ((TpvHtmlFragment)view).startAndBindService();
         }
      } else {
         this.loadPaymentMethodAuthenticationParams();
      }

   }

   @Override
   public final PaymentMethodAuthenticationParamsSource getAuthenticationParamsSource() {
      return this.tpvRepository;
   }

   @Override
   public final void handlePaymentMethodAuthenticationParamsResult(PaymentAuthenticationToken value) {
      PaymentProvider provider;
      // TokenAuth and PaymentMethodToken are handled alike: only a Redsys provider builds a page
      // here, and nothing happens once a form was submitted.
      if(value instanceof TokenAuth) {
         provider = ((TokenAuth)value).provider;
         if(!this.formSubmitted) {
            if(provider instanceof PaymentProvider.Redsys) {
               this.handleRedsys((PaymentProvider.Redsys)provider);
            } else if(provider instanceof PaymentProvider.Ceca) {
               // In this presenter CECA forms are built only from an AuthenticationResult, so CECA
               // token parameters are reported and otherwise ignored.
               IllegalArgumentException exception = new IllegalArgumentException("Received CECA token auth params in HTML presenter");
               ((CrashlyticsReporter)this.errorReporter).recordAndReport(exception);
            } else {
               io.sentry.util.k_2.b();
            }
         }
      } else if(value instanceof RestResult) {
         // A REST result does not belong to the HTML flow; it is reported and nothing else
         // changes.
         IllegalArgumentException exception = new IllegalArgumentException("Received REST response in Html presenter");
         ((CrashlyticsReporter)this.errorReporter).recordAndReport(exception);
      } else if(value instanceof PaymentMethodToken) {
         provider = ((PaymentMethodToken)value).provider;
         if(!this.formSubmitted) {
            if(provider instanceof PaymentProvider.Redsys) {
               this.handleRedsys((PaymentProvider.Redsys)provider);
            } else if(provider instanceof PaymentProvider.Ceca) {
               IllegalArgumentException exception = new IllegalArgumentException("Received CECA token auth params in HTML presenter");
               ((CrashlyticsReporter)this.errorReporter).recordAndReport(exception);
            } else {
               io.sentry.util.k_2.b();
            }
         }
      } else if(value instanceof AuthenticationResult) {
         PaymentMethodAuthenticationParamsResponse response = ((AuthenticationResult)value).response;
         // The flag is set before the authentication type check, so it stays true even when that
         // check fails and no page is built.
         this.formSubmitted = true;
         Analytics analytics = this.dependencies.analytics;
         PaymentMethodType paymentMethodType = response.getPaymentMethodType();
         AuthenticationContext context = this.authenticationContext;
         AuthenticationType authType = context.getAuthenticationType();
         // Without an authentication type the error is reported and nothing is tracked, shown or
         // submitted.
         if(authType == null) {
            Errors.report("Authentication type is required.");
         } else {
            Provider responseProvider = response.getProvider();
            UserFlow userFlow = context.getPaymentMethodContext().getUserFlow();
            boolean mit = context.isMit();
            analytics.track(new Psd2FlowStartedEvent(paymentMethodType, authType, responseProvider, userFlow, mit, context.getAuthenticationUuid()));
            this.updateToolbar(response.getPaymentMethodType());
            TpvHtmlView htmlView = (TpvHtmlView)this.view;
            if(htmlView != null) {
               TpvHtmlFragment fragment = (TpvHtmlFragment)htmlView;
               ViewBinding binding = fragment.binding;
               ((FragmentTpvBinding)binding).secondRow.setVisibility(0);
               binding = fragment.binding;
               ((FragmentTpvBinding)binding).firstRow.setVisibility(8);
               binding = fragment.binding;
               ((FragmentTpvBinding)binding).subtitleText.setVisibility(8);
               binding = fragment.binding;
               ((FragmentTpvBinding)binding).image.setVisibility(8);
               // The notice string is turned into a Spanned before it is set, so markup in the
               // resource is kept as styling.
               String message = fragment.getString(R.string.variable_price_notifier_message);
               binding = fragment.binding;
               TextView priceText = ((FragmentTpvBinding)binding).priceText;
               Spanned spanned = com.amplitude.android.utilities.f_2.t(message);
               priceText.setText(spanned);
            }

            PaymentProvider params = response.getParams();
            String html;
            if(params instanceof PaymentProvider.Ceca) {
               CecaPaymentAuthenticationParams cecaParams = (CecaPaymentAuthenticationParams)((PaymentProvider.Ceca)params).getParams();
               // Self-submitting form with one hidden input per non-null CECA parameter
               Iterable formParams = (Iterable)com.bumptech.glide.i.q(cecaParams);
               ArrayList inputs = new ArrayList<>();
               for(Pair pair : (Iterable<Pair>)formParams) {
                  Object paramValue = pair.getSecond();
                  String input;
                  // Null values are skipped. Names and values are HTML-encoded, so a value of a"b
                  // becomes a&quot;b and cannot close the attribute early.
                  if(paramValue != null) {
                     input = "<input type=\"hidden\" name=\"" + TextUtils.htmlEncode(String.valueOf(pair.getFirst())) + "\" value=\"" + TextUtils.htmlEncode(String.valueOf(paramValue)) + "\"/>";
                  } else {
                     input = null;
                  }

                  // Null parameters produce no input, so a CECA object with three of its
                  // parameters set yields three hidden inputs.
                  if(input != null) {
                     inputs.add(input);
                  }
               }

               // The inputs are joined one per line with no prefix, suffix or limit; inputs A and
               // B give A, a newline, then B.
               String joinedInputs = CollectionsKt.joinToString(inputs, "\n", "", "", -1, "...", null);
               // Both placeholders are replaced case-sensitively, at every occurrence: the base
               // URL goes into the form action and the joined inputs into the form body. The
               // onload handler posts the form named ceca as soon as the page loads.
               html = StringsKt.replace(StringsKt.replace("\n            <html>\n                <body onload=\"document.forms['ceca'].submit()\">\n                    <form name=\"ceca\" action=\"{{base_url}}\" method=\"POST\">\n                        {{input}}\n                    </form>\n                </body>\n            </html>\n        ", "{{base_url}}", cecaParams.getBaseURL(), false), "{{input}}", joinedInputs, false);
            } else {
               // A provider that is neither CECA nor Redsys returns here without a page, although
               // formSubmitted is already true.
               if(!(params instanceof PaymentProvider.Redsys)) {
                  io.sentry.util.k_2.b();
                  return;
               }

               html = io.sentry.config.a_2.t(((PaymentProvider.Redsys)params).getParams());
            }

            // The page is stored on the fragment before its service starts. Both steps are skipped
            // when the view is detached.
            TpvHtmlView formView = (TpvHtmlView)this.view;
            if(formView != null) {
               ((TpvHtmlFragment)formView).contextToken = html;
            }

            if(formView != null) {
               ((TpvHtmlFragment)formView).startAndBindService();
            }
         }
      } else {
         io.sentry.util.k_2.b();
      }

   }

   @Override
   public final void onError(ResultException exception) {
      // An error restores a close toolbar with no title before the base presenter handles the
      // exception.
      TpvHtmlView view = (TpvHtmlView)this.view;
      if(view != null) {
         BaseMvpFragment fragment = (TpvHtmlFragment)view;
         ViewBinding binding = fragment.binding;
         ViewExtensions.setupToolbarClose(fragment, (Toolbar)((FragmentTpvBinding)binding).footer.toolbar, null);
      }

      this.handleError(exception);
   }

   /**
    * The Redsys page is built first, but it is only used if the context has a payment method type.
    * With no type, the error is reported and nothing is shown, requested or submitted.
    */
   public final void handleRedsys(PaymentProvider.Redsys provider) {
      String html = io.sentry.config.a_2.t(provider.getParams());
      AuthenticationContext context = this.authenticationContext;
      PaymentMethodType paymentMethodType = context.getPaymentMethodType();
      if(paymentMethodType == null) {
         Errors.report("Payment method type is required.");
      } else {
         this.updateToolbar(paymentMethodType);
         // The type is read again after updateToolbar, and it must be non-null again before the
         // request goes out.
         paymentMethodType = context.getPaymentMethodType();
         if(paymentMethodType == null) {
            Errors.report("Payment method type is required.");
         } else {
            // For any method other than Bizum, this shows the first row, subtitle and image, hides
            // the second row, and sets the title from the Bizum notifier string; a Bizum method
            // leaves the layout as it is.
            if(paymentMethodType != PaymentMethodType.BIZUM) {
               TpvHtmlView htmlView = (TpvHtmlView)this.view;
               if(htmlView != null) {
                  TpvHtmlFragment fragment = (TpvHtmlFragment)htmlView;
                  ViewBinding binding = fragment.binding;
                  ((FragmentTpvBinding)binding).secondRow.setVisibility(8);
                  binding = fragment.binding;
                  ((FragmentTpvBinding)binding).firstRow.setVisibility(0);
                  binding = fragment.binding;
                  ((FragmentTpvBinding)binding).subtitleText.setVisibility(0);
                  binding = fragment.binding;
                  ((FragmentTpvBinding)binding).image.setVisibility(0);
                  String message = fragment.getString(R.string.bizum_tpv_notifier);
                  binding = fragment.binding;
                  TextView titleText = ((FragmentTpvBinding)binding).titleText;
                  Spanned spanned = com.amplitude.android.utilities.f_2.t(message);
                  titleText.setText(spanned);
               }
            }

            // The authentication request is sent before the page is handed over. formSubmitted is
            // set even with a detached view, so a later start restarts the service rather than
            // reloading the parameters.
            this.sendAuthenticationRequest();
            TpvHtmlView formView = (TpvHtmlView)this.view;
            if(formView != null) {
               ((TpvHtmlFragment)formView).contextToken = html;
            }

            this.formSubmitted = true;
            if(formView != null) {
               ((TpvHtmlFragment)formView).startAndBindService();
            }
         }
      }

   }

   /**
    * An AUTH authentication gets a close toolbar with no title. Any other type is titled by
    * payment method: Bizum gets the add Bizum title, a card gets the add payment method title, and
    * any other method type leaves the toolbar unchanged.
    */
   public final void updateToolbar(PaymentMethodType paymentMethodType) {
      AuthenticationContext context = this.authenticationContext;
      AuthenticationType authType = context.getAuthenticationType();
      if(authType == null) {
         // A missing authentication type is reported, and the toolbar keeps its current state.
         Errors.report("Authentication type is required.");
      } else {
         if(authType == AuthenticationType.AUTH) {
            TpvHtmlView view = (TpvHtmlView)this.view;
            if(view != null) {
               BaseMvpFragment fragment = (TpvHtmlFragment)view;
               ViewBinding binding = fragment.binding;
               ViewExtensions.setupToolbarClose(fragment, (Toolbar)((FragmentTpvBinding)binding).footer.toolbar, null);
            }
         } else {
            switch(paymentMethodType) {
            case BIZUM: {
               TpvHtmlView view = (TpvHtmlView)this.view;
               if(view != null) {
                  BaseMvpFragment fragment = (TpvHtmlFragment)view;
                  ViewBinding binding = fragment.binding;
                  ViewExtensions.setupToolbarClose(fragment, (Toolbar)((FragmentTpvBinding)binding).footer.toolbar, R.string.add_bizum_title);
               }
               break;
            }
            case CARD: {
               TpvHtmlView view = (TpvHtmlView)this.view;
               if(view != null) {
                  BaseMvpFragment fragment = (TpvHtmlFragment)view;
                  ViewBinding binding = fragment.binding;
                  ViewExtensions.setupToolbarClose(fragment, (Toolbar)((FragmentTpvBinding)binding).footer.toolbar, R.string.add_payment_method);
               }
               break;
            }
            default:
               io.sentry.util.k_2.b();
            }
         }
      }

   }
}
