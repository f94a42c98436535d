/*
 * Error callback for TpvRestPresenter flows, with behaviour picked by variant. Variant 0 cancels
 * polling and shows the failure screen before reporting, and every other variant only reports.
 * Reporting always skips InternetLost errors and only happens while the ReportErrorsRest remote
 * flag is enabled. invoke always returns Unit.
 */
package es.bridavia.tienda.modules.payments;

import app.config.RemoteConfigManager;
import app.reporting.CrashlyticsReporter;
import es.bridavia.tienda.common.result.ResultException;
import es.bridavia.tienda.manager.remote.BooleanRemoteConfig;
import es.bridavia.tienda.modules.payments.fragment.TpvRestFragment;
import es.bridavia.tienda.repository.remoteconfig.UnleashRemoteConfigManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.Job;

public final class RestErrorHandler implements Function1 {
   public final int variant;
   public final TpvRestPresenter presenter;

   public RestErrorHandler(TpvRestPresenter presenter, int variant) {
      this.variant = variant;
      this.presenter = presenter;
   }

   @Override
   public final Object invoke(Object o) {
      int variant = this.variant;
      // The argument must be a ResultException; any other type fails this cast before any branch
      // runs.
      ResultException exception = (ResultException)o;
      switch(variant) {
      case 0: {
         // Stops polling and shows the failure before reporting
         TpvRestPresenter presenter = this.presenter;
         Job pollingJob = presenter.pollingJob;
         // Polling may never have started, so a null job is skipped; cancelling stops polling from
         // going on after the failure is shown.
         if(pollingJob != null) {
            pollingJob.cancel(null);
         }

         TpvRestView view = (TpvRestView)presenter.view;
         if(view != null) {
            ((TpvRestFragment)view).showFailure();
         }

         // A lost connection is never sent to the reporter. Any other error is recorded only when
         // the remote flag is on.
         if(!(exception instanceof ResultException.InternetLost)) {
            RemoteConfigManager remoteConfig = presenter.dependencies.remoteConfig;
            BooleanRemoteConfig config = BooleanRemoteConfig.ReportErrorsRest;
            if(((UnleashRemoteConfigManager)remoteConfig).isBooleanEnabled(config)) {
               ((CrashlyticsReporter)presenter.errorReporter).recordAndReport(exception);
            }
         }

         return Unit.INSTANCE;
      }
      // Any variant other than 0 leaves polling and the view untouched and applies only the
      // reporting rule.
      default: {
         if(!(exception instanceof ResultException.InternetLost)) {
            TpvRestPresenter presenter = this.presenter;
            RemoteConfigManager remoteConfig = presenter.dependencies.remoteConfig;
            BooleanRemoteConfig config = BooleanRemoteConfig.ReportErrorsRest;
            if(((UnleashRemoteConfigManager)remoteConfig).isBooleanEnabled(config)) {
               ((CrashlyticsReporter)presenter.errorReporter).recordAndReport(exception);
            }
         }

         return Unit.INSTANCE;
      }
      }
   }
}
