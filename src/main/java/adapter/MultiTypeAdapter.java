/*
 * Each instance supplies one row type for a RecyclerView list, and the final field $r8$classId
 * decides which one. That field picks the model class to cast, the layout to inflate, the view
 * holder that wraps it and how the model's text reaches the views. The model class goes to
 * ItemDelegate through the constructor, and every overridden method switches on the same field, so
 * one instance always takes the same branch in onCreateViewHolder, onBindViewHolder, the two
 * comparison methods, getItemViewType and getItemTypes. Only the timer branch keeps state across
 * calls: a CountDownTimer stored on its holder, started on bind and cancelled on rebind, detach
 * and recycle.
 */
package adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ItemDelegate;
import app.payment.serializers.ItemCardSectionTitle;
import app.payment.serializers.ItemIncidenceReason;
import app.payment.serializers.ItemTpvRestFinalInfo;
import app.payment.serializers.ItemTpvRestHeader;
import app.payment.serializers.ItemTpvRestSummaryIncidence;
import app.payment.serializers.ItemTpvRestSummaryStaticWeight;
import app.payment.serializers.TimerItem;
import app.payment.serializers.VariableWeightItem;
import app.swipe.action.BindingViewHolder;
import app.swipe.action.OrderSection;
import app.swipe.action.SimpleViewHolder;
import app.swipe.action.SingletonHolder;
import app.text2.ErrorReporter2;
import kotlin.text.StringsKt;
import app.ui.binding.ChatEventItemBinding;
import app.ui.binding.ItemBinding;
import app.ui.binding.LoginBinding;
import app.ui.binding.QuantityBinding;
import app.ui.binding.SectionTitleBinding;
import app.ui.binding.TextSwitchBinding;
import app.ui.binding.ToolbarBinding;

import es.bridavia.tienda.R;
import es.bridavia.tienda.model.order.OrderIncidence;
import es.bridavia.tienda.model.order.OrderIncidenceReason;

import java.util.List;

import scheduling.DelayedActions;
import kotlin.collections.CollectionsKt;

public final class MultiTypeAdapter extends ItemDelegate {
   /**
    * Set once by a constructor and never changed. Values 0 to 8 have their own case in every
    * switch, and any other value falls to the default branches, which treat the model as a
    * SingletonHolder and inflate the empty shopping-list layout.
    */
   public final int $r8$classId;

   /**
    * Builds the case-0 delegate, so the model class handed to ItemDelegate matches the
    * ItemCardSectionTitle casts that case 0 performs.
    */
   public MultiTypeAdapter() {
      super(ItemCardSectionTitle.class);
      this.$r8$classId = 0;
   }

   /**
    * Casts the model and the holder to the types produced by the same case of onCreateViewHolder,
    * then writes the model's values into the bound views. A model or holder of any other class
    * throws ClassCastException at the cast. Values are assigned on each bind because RecyclerView
    * reuses holders across positions.
    */
   @Override
   public final void onBindViewHolder(Object model, RecyclerView.ViewHolder holder) {
      switch (this.$r8$classId) {
         case 0: {
            ItemCardSectionTitle item = (ItemCardSectionTitle)model;
            TextSwitchBinding binding = ((SectionTitleViewHolder)holder).binding;
            binding.textView.setText(item.title);
            // Clickable is turned off again on every bind, so the section title root does not take
            // clicks even on a reused holder.
            binding.rootView.setClickable(false);
            return;
         }
         case 1: {
            ItemIncidenceReason item = (ItemIncidenceReason)model;
            CardItemViewHolder viewHolder = (CardItemViewHolder)holder;
            Context context = viewHolder.itemView.getContext();
            ToolbarBinding binding = viewHolder.binding;
            ((TextView)binding.thirdView).setText(context.getString(R.string.incidence_card_title));
            TextView messageView = (TextView)binding.secondView;
            OrderIncidenceReason reason = item.reason;
            int messageRes;
            // Chooses the message resource from the incidence reason. Switching on a null reason
            // throws NullPointerException before any case is tried.
            switch (reason) {
               case INSUFFICIENT_FUNDS:
                  messageRes = R.string.insufficient_funds_message;
                  break;
               case INACTIVE_CARD:
                  messageRes = R.string.inactive_card_message;
                  break;
               case ONLINE_PAYMENT_DISABLED:
                  messageRes = R.string.online_payment_disabled_message;
                  break;
               // UNKNOWN is split further. An incidence that is an
               // OrderIncidence.RepreparedWithPendingPayment gets the reprepared-payment message,
               // and any other incidence gets the generic failed-payment message.
               case UNKNOWN:
                  messageRes = item.incidence.getIncidence() instanceof OrderIncidence.RepreparedWithPendingPayment
                        ? R.string.unkown_reprepared_payment_failed_message
                        : R.string.unkown_payment_incidence_failed_message;
                  break;
               // Any other reason calls k_2.b and returns early, so the message and info views
               // keep whatever text this holder last showed.
               default:
                  io.sentry.util.k_2.b();
                  return;
            }

            // Reached only after one of the four named reasons assigned messageRes, so the
            // resource is always set at this point.
            messageView.setText(context.getString(messageRes));
            ((TextView)binding.firstView).setText(context.getString(R.string.order_incidence_card_info));
            return;
         }
         case 2: {
            ItemTpvRestFinalInfo item = (ItemTpvRestFinalInfo)model;
            ((StaticViewHolder)holder).binding.text.setText(item.message);
            return;
         }
         case 3: {
            ItemTpvRestHeader item = (ItemTpvRestHeader)model;
            StaticRowViewHolder viewHolder = (StaticRowViewHolder)holder;
            TextView titleView = viewHolder.binding.text;
            // Formats the title_rest_view string with item.getAmount() as its argument. The result
            // then goes through f_2.t, and the returned Spanned is what the title view receives
            // instead of the plain formatted String.
            String string = viewHolder.itemView.getContext().getString(R.string.title_rest_view, item.getAmount());
            Spanned spanned = com.amplitude.android.utilities.f_2.t(string);
            titleView.setText(spanned);
            return;
         }
         case 4: {
            ItemTpvRestSummaryIncidence item = (ItemTpvRestSummaryIncidence)model;
            ItemBinding binding = ((PrimaryCardHolder)holder).binding;
            ((TextView)binding.secondView).setText(item.totalAmount);
            ((TextView)binding.firstView).setText(item.authorizeAmount);
            return;
         }
         case 5: {
            ItemTpvRestSummaryStaticWeight item = (ItemTpvRestSummaryStaticWeight)model;
            ((TextView)((SecondaryCardHolder)holder).binding.loginButton).setText(item.amount);
            return;
         }
         case 6: {
            VariableWeightItem item = (VariableWeightItem)model;
            QuantityBinding binding = ((CardItemHolder)holder).binding;
            TextView estimatedView = (TextView)binding.label;
            View marginContainer = (LinearLayout)binding.frame;
            estimatedView.setText(item.estimatedAmount);
            ((TextView)binding.image).setText(item.authorizeAmount);
            String margin = item.marginAmount;
            // The margin row is only shown when there is a margin to display
            if (margin != null && !StringsKt.isBlank(margin)) {
               marginContainer.setVisibility(View.VISIBLE);
               ((TextView)binding.caption).setText(margin);
            } else {
               // GONE rather than INVISIBLE, so the hidden margin row takes no space in the card.
               // Setting both states on each bind stops a reused holder from keeping a margin row
               // left VISIBLE by an earlier item. isBlank hides null, empty and whitespace-only
               // values such as "  ", while "1,20" shows the row.
               marginContainer.setVisibility(View.GONE);
            }

            return;
         }
         case 7: {
            TimerItem item = (TimerItem)model;
            CountdownHolder viewHolder = (CountdownHolder)holder;
            CountDownTimer timer = viewHolder.timer;
            // A reused holder may still have a timer running for the row it showed before.
            // Cancelling it first keeps two timers from writing into the same views.
            if (timer != null) {
               timer.cancel();
            }

            long seconds = item.remainingSeconds;
            // Negative remaining time is clamped, so an expired item shows zero and gets a
            // zero-length timer instead of a negative one.
            if (seconds < 0L) {
               seconds = 0L;
            }

            // Shows the starting value at once, before the timer's first tick arrives.
            viewHolder.updateTime(seconds);
            // Converts seconds to the milliseconds CountDownTimer takes, e.g. 90 becomes 90000.
            // start() returns the timer, which is stored on the holder so the next bind,
            // onDetached and onRecycled can cancel it.
            viewHolder.timer = new RestCountDownTimer(viewHolder, seconds * 1000L).start();
            return;
         }
         case 8: {
            OrderSection item = (OrderSection)model;
            ((BindingViewHolder)holder).binding.label.setText(item.title);
            return;
         }
         // Binds nothing; the cast only enforces that the model is a SingletonHolder and throws
         // ClassCastException otherwise.
         default: {
            SingletonHolder item = (SingletonHolder)model;
            return;
         }
      }
   }

   /**
    * Each numbered case casts newItem and compares it with oldItem through the model's equals, so
    * contents match only when the models are equal. The default case returns true for any pair
    * once newItem passes the SingletonHolder cast, and oldItem is never cast there.
    */
   @Override
   public final boolean areContentsTheSame(Object oldItem, Object newItem) {
      switch (this.$r8$classId) {
         case 0:
            ItemCardSectionTitle sectionTitle = (ItemCardSectionTitle)newItem;
            return ((ItemCardSectionTitle)oldItem).equals(sectionTitle);
         case 1:
            ItemIncidenceReason incidenceReason = (ItemIncidenceReason)newItem;
            return ((ItemIncidenceReason)oldItem).equals(incidenceReason);
         case 2:
            ItemTpvRestFinalInfo finalInfo = (ItemTpvRestFinalInfo)newItem;
            return ((ItemTpvRestFinalInfo)oldItem).equals(finalInfo);
         case 3:
            ItemTpvRestHeader header = (ItemTpvRestHeader)newItem;
            return ((ItemTpvRestHeader)oldItem).equals(header);
         case 4:
            ItemTpvRestSummaryIncidence summaryIncidence = (ItemTpvRestSummaryIncidence)newItem;
            return ((ItemTpvRestSummaryIncidence)oldItem).equals(summaryIncidence);
         case 5:
            ItemTpvRestSummaryStaticWeight staticWeight = (ItemTpvRestSummaryStaticWeight)newItem;
            return ((ItemTpvRestSummaryStaticWeight)oldItem).equals(staticWeight);
         case 6:
            VariableWeightItem variableWeight = (VariableWeightItem)newItem;
            return ((VariableWeightItem)oldItem).equals(variableWeight);
         case 7:
            TimerItem timerItem = (TimerItem)newItem;
            return ((TimerItem)oldItem).equals(timerItem);
         case 8:
            OrderSection orderSection = (OrderSection)newItem;
            return ((OrderSection)oldItem).equals(orderSection);
         default:
            SingletonHolder emptyItem = (SingletonHolder)newItem;
            return true;
      }
   }

   /**
    * Uses the same full equals comparison as areContentsTheSame, so identity and content coincide.
    * An item whose data changed is not matched to its old version, and a diff built from these
    * answers records it as removed and inserted rather than changed. In the default case every
    * pair of SingletonHolder items counts as the same item.
    */
   @Override
   public final boolean areItemsTheSame(Object oldItem, Object newItem) {
      switch (this.$r8$classId) {
         case 0:
            ItemCardSectionTitle sectionTitle = (ItemCardSectionTitle)newItem;
            return ((ItemCardSectionTitle)oldItem).equals(sectionTitle);
         case 1:
            ItemIncidenceReason incidenceReason = (ItemIncidenceReason)newItem;
            return ((ItemIncidenceReason)oldItem).equals(incidenceReason);
         case 2:
            ItemTpvRestFinalInfo finalInfo = (ItemTpvRestFinalInfo)newItem;
            return ((ItemTpvRestFinalInfo)oldItem).equals(finalInfo);
         case 3:
            ItemTpvRestHeader header = (ItemTpvRestHeader)newItem;
            return ((ItemTpvRestHeader)oldItem).equals(header);
         case 4:
            ItemTpvRestSummaryIncidence summaryIncidence = (ItemTpvRestSummaryIncidence)newItem;
            return ((ItemTpvRestSummaryIncidence)oldItem).equals(summaryIncidence);
         case 5:
            ItemTpvRestSummaryStaticWeight staticWeight = (ItemTpvRestSummaryStaticWeight)newItem;
            return ((ItemTpvRestSummaryStaticWeight)oldItem).equals(staticWeight);
         case 6:
            VariableWeightItem variableWeight = (VariableWeightItem)newItem;
            return ((VariableWeightItem)oldItem).equals(variableWeight);
         case 7:
            TimerItem timerItem = (TimerItem)newItem;
            return ((TimerItem)oldItem).equals(timerItem);
         case 8:
            OrderSection orderSection = (OrderSection)newItem;
            return ((OrderSection)oldItem).equals(orderSection);
         default:
            SingletonHolder emptyItem = (SingletonHolder)newItem;
            return true;
      }
   }

   /**
    * Ignores viewType and branches on $r8$classId alone, so each instance creates one kind of
    * holder. Branches 0 to 7 inflate a layout, pass each required view ID to a_2.l and null-check
    * the result, then build the binding and the holder. When a check fails they pass "Missing
    * required view with ID: " plus that ID's resource name to ErrorReporter2.report and return
    * null. Every inflate passes false as the attach flag, because RecyclerView attaches the views
    * returned here itself.
    */
   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      switch (this.$r8$classId) {
         case 0: {
            View view = DelayedActions.from(parent).inflate(R.layout.item_card_section_title, parent, false);
            // The inflated root must be a ConstraintLayout, or this cast throws before any view
            // check runs.
            ConstraintLayout layout = (ConstraintLayout)view;
            AppCompatTextView titleView = (AppCompatTextView)android.support.v4.media.session.a_2.l(R.id.tvTitle, view);
            if (titleView != null) {
               TextSwitchBinding binding = new TextSwitchBinding(layout, titleView, 1);
               return new SectionTitleViewHolder(binding);
            }

            ErrorReporter2.report("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tvTitle)));
            return null;
         }
         case 1: {
            View view = DelayedActions.from(parent).inflate(R.layout.item_incidence_reason, parent, false);
            // missingId moves to each ID just before that ID is checked, so a failed check reports
            // the first ID whose result was null. For example, a layout without tvIncidenceMessage
            // reports that name even though the icon and the card info were found.
            int missingId = R.id.ivIncidenceIcon;
            ImageView iconView = (ImageView)android.support.v4.media.session.a_2.l(R.id.ivIncidenceIcon, view);
            // The icon is only checked for presence; it is not passed to the binding.
            if (iconView != null) {
               missingId = R.id.tvIncidenceCardInfo;
               TextView cardInfoView = (TextView)android.support.v4.media.session.a_2.l(R.id.tvIncidenceCardInfo, view);
               if (cardInfoView != null) {
                  missingId = R.id.tvIncidenceMessage;
                  TextView messageView = (TextView)android.support.v4.media.session.a_2.l(R.id.tvIncidenceMessage, view);
                  if (messageView != null) {
                     missingId = R.id.tvIncidenceTitle;
                     TextView titleView = (TextView)android.support.v4.media.session.a_2.l(R.id.tvIncidenceTitle, view);
                     if (titleView != null) {
                        ToolbarBinding binding = new ToolbarBinding((CardView)view, cardInfoView, messageView, titleView, 6);
                        return new CardItemViewHolder(binding);
                     }
                  }
               }
            }

            ErrorReporter2.report("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            return null;
         }
         case 2: {
            View view = DelayedActions.from(parent).inflate(R.layout.item_tpv_rest_final_info, parent, false);
            int missingId = R.id.ivInfoIcon;
            ImageView iconView = (ImageView)android.support.v4.media.session.a_2.l(R.id.ivInfoIcon, view);
            if (iconView != null) {
               missingId = R.id.tvFinalInfo;
               TextView finalInfoView = (TextView)android.support.v4.media.session.a_2.l(R.id.tvFinalInfo, view);
               if (finalInfoView != null) {
                  // Only the final-info text view goes into the binding; the icon was required but
                  // is not kept.
                  ChatEventItemBinding binding = new ChatEventItemBinding((LinearLayout)view, finalInfoView, 1);
                  return new StaticViewHolder(binding);
               }
            }

            ErrorReporter2.report("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            return null;
         }
         case 3: {
            View view = DelayedActions.from(parent).inflate(R.layout.item_tpv_rest_header, parent, false);
            // Looks up the same tvTitle ID as case 0, but in a different layout whose root must be
            // a LinearLayout for the binding built below.
            TextView titleView = (TextView)android.support.v4.media.session.a_2.l(R.id.tvTitle, view);
            if (titleView != null) {
               ChatEventItemBinding binding = new ChatEventItemBinding((LinearLayout)view, titleView, 2);
               return new StaticRowViewHolder(binding);
            }

            ErrorReporter2.report("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tvTitle)));
            return null;
         }
         case 4: {
            View view = DelayedActions.from(parent).inflate(R.layout.item_tpv_rest_summary_incidence_card, parent, false);
            int missingId = R.id.tvAuthorizeAmount;
            TextView authorizeAmountView = (TextView)android.support.v4.media.session.a_2.l(R.id.tvAuthorizeAmount, view);
            if (authorizeAmountView != null) {
               missingId = R.id.tvAuthorizeTitle;
               // Both title views must be present but are discarded; only the authorized and total
               // amount views are stored in the binding.
               if ((TextView)android.support.v4.media.session.a_2.l(R.id.tvAuthorizeTitle, view) != null) {
                  missingId = R.id.tvTotalAmount;
                  TextView totalAmountView = (TextView)android.support.v4.media.session.a_2.l(R.id.tvTotalAmount, view);
                  if (totalAmountView != null) {
                     missingId = R.id.tvTotalTitle;
                     if ((TextView)android.support.v4.media.session.a_2.l(R.id.tvTotalTitle, view) != null) {
                        ItemBinding binding = new ItemBinding((CardView)view, authorizeAmountView, totalAmountView, 12);
                        return new PrimaryCardHolder(binding);
                     }
                  }
               }
            }

            ErrorReporter2.report("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            return null;
         }
         case 5: {
            View view = DelayedActions.from(parent).inflate(R.layout.item_tpv_rest_summary_static_weight_card, parent, false);
            int missingId = R.id.tvAuthorizeAmount;
            TextView authorizeAmountView = (TextView)android.support.v4.media.session.a_2.l(R.id.tvAuthorizeAmount, view);
            if (authorizeAmountView != null) {
               missingId = R.id.tvAuthorizeSubtitle;
               if ((TextView)android.support.v4.media.session.a_2.l(R.id.tvAuthorizeSubtitle, view) != null) {
                  missingId = R.id.tvAuthorizeTitle;
                  if ((TextView)android.support.v4.media.session.a_2.l(R.id.tvAuthorizeTitle, view) != null) {
                     // The binding keeps just the card and the authorized-amount view; the
                     // subtitle and the title are presence checks only.
                     LoginBinding binding = new LoginBinding(5, (CardView)view, authorizeAmountView);
                     return new SecondaryCardHolder(binding);
                  }
               }
            }

            ErrorReporter2.report("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            return null;
         }
         case 6: {
            View view = DelayedActions.from(parent).inflate(R.layout.item_tpv_rest_summary_variable_weight_card, parent, false);
            // Eight IDs are checked in order: the margin container, then each amount with its
            // title. The margin container and margin amount must exist even though
            // onBindViewHolder may hide them with GONE.
            int missingId = R.id.layoutMargin;
            LinearLayout marginLayout = (LinearLayout)android.support.v4.media.session.a_2.l(R.id.layoutMargin, view);
            if (marginLayout != null) {
               missingId = R.id.tvAuthorizeAmount;
               TextView authorizeAmountView = (TextView)android.support.v4.media.session.a_2.l(R.id.tvAuthorizeAmount, view);
               if (authorizeAmountView != null) {
                  missingId = R.id.tvAuthorizeSubtitle;
                  if ((TextView)android.support.v4.media.session.a_2.l(R.id.tvAuthorizeSubtitle, view) != null) {
                     missingId = R.id.tvAuthorizeTitle;
                     if ((TextView)android.support.v4.media.session.a_2.l(R.id.tvAuthorizeTitle, view) != null) {
                        missingId = R.id.tvEstimatedAmount;
                        TextView estimatedAmountView = (TextView)android.support.v4.media.session.a_2.l(R.id.tvEstimatedAmount, view);
                        if (estimatedAmountView != null) {
                           missingId = R.id.tvEstimatedTitle;
                           if ((TextView)android.support.v4.media.session.a_2.l(R.id.tvEstimatedTitle, view) != null) {
                              missingId = R.id.tvMarginAmount;
                              TextView marginAmountView = (TextView)android.support.v4.media.session.a_2.l(R.id.tvMarginAmount, view);
                              if (marginAmountView != null) {
                                 missingId = R.id.tvMarginTitle;
                                 if ((TextView)android.support.v4.media.session.a_2.l(R.id.tvMarginTitle, view) != null) {
                                    // Keeps the margin container and the three amount views; the
                                    // three title views were checked but not stored.
                                    QuantityBinding binding = new QuantityBinding((CardView)view, marginLayout, authorizeAmountView, estimatedAmountView, marginAmountView, 4);
                                    return new CardItemHolder(binding);
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }

            ErrorReporter2.report("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            return null;
         }
         case 7: {
            View view = DelayedActions.from(parent).inflate(R.layout.item_tpv_rest_timer, parent, false);
            // The timer layout needs minute and second value views, their two labels and a timer
            // label. Only the two value views are kept in the binding.
            int missingId = R.id.tvMinutes;
            TextView minutesView = (TextView)android.support.v4.media.session.a_2.l(R.id.tvMinutes, view);
            if (minutesView != null) {
               missingId = R.id.tvMinutesLabel;
               if ((TextView)android.support.v4.media.session.a_2.l(R.id.tvMinutesLabel, view) != null) {
                  missingId = R.id.tvSeconds;
                  TextView secondsView = (TextView)android.support.v4.media.session.a_2.l(R.id.tvSeconds, view);
                  if (secondsView != null) {
                     missingId = R.id.tvSecondsLabel;
                     if ((TextView)android.support.v4.media.session.a_2.l(R.id.tvSecondsLabel, view) != null) {
                        missingId = R.id.tvTimerLabel;
                        if ((TextView)android.support.v4.media.session.a_2.l(R.id.tvTimerLabel, view) != null) {
                           ItemBinding binding = new ItemBinding((LinearLayout)view, minutesView, secondsView, 13);
                           return new CountdownHolder(binding);
                        }
                     }
                  }
               }
            }

            ErrorReporter2.report("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            return null;
         }
         case 8:
            // Inflation and view lookup are left to SectionTitleBinding.inflate, so this branch
            // has no missing-view report of its own.
            return new BindingViewHolder(SectionTitleBinding.inflate(DelayedActions.from(parent), parent, false));
         default: {
            View view = DelayedActions.from(parent).inflate(R.layout.viewgroup_shoppinglist_detail_products_empty, parent, false);
            // Here the null check is on the inflated view itself, reported with the text
            // "rootView". The view must be a FrameLayout for the cast below to succeed.
            if (view != null) {
               FrameLayout layout = (FrameLayout)view;
               return new SimpleViewHolder(layout);
            } else {
               ErrorReporter2.report("rootView");
               return null;
            }
         }
      }
   }

   /**
    * Each branch casts the item to its model class, throwing ClassCastException for an item of the
    * wrong class. It then returns the first element of the list getItemTypes builds for the same
    * $r8$classId, so the view type reported here and the types listed there agree for one
    * instance.
    */
   @Override
   public final int getItemViewType(Object item) {
      switch (this.$r8$classId) {
         case 0:
            ItemCardSectionTitle sectionTitle = (ItemCardSectionTitle)item;
            return ((Number)CollectionsKt.first(this.getItemTypes())).intValue();
         case 1:
            ItemIncidenceReason incidenceReason = (ItemIncidenceReason)item;
            return ((Number)CollectionsKt.first(this.getItemTypes())).intValue();
         case 2:
            ItemTpvRestFinalInfo finalInfo = (ItemTpvRestFinalInfo)item;
            return ((Number)CollectionsKt.first(this.getItemTypes())).intValue();
         case 3:
            ItemTpvRestHeader header = (ItemTpvRestHeader)item;
            return ((Number)CollectionsKt.first(this.getItemTypes())).intValue();
         case 4:
            ItemTpvRestSummaryIncidence summaryIncidence = (ItemTpvRestSummaryIncidence)item;
            return ((Number)CollectionsKt.first(this.getItemTypes())).intValue();
         case 5:
            ItemTpvRestSummaryStaticWeight staticWeight = (ItemTpvRestSummaryStaticWeight)item;
            return ((Number)CollectionsKt.first(this.getItemTypes())).intValue();
         case 6:
            VariableWeightItem variableWeight = (VariableWeightItem)item;
            return ((Number)CollectionsKt.first(this.getItemTypes())).intValue();
         case 7:
            TimerItem timerItem = (TimerItem)item;
            return ((Number)CollectionsKt.first(this.getItemTypes())).intValue();
         case 8:
            OrderSection orderSection = (OrderSection)item;
            return ((Number)CollectionsKt.first(this.getItemTypes())).intValue();
         default:
            SingletonHolder emptyItem = (SingletonHolder)item;
            return ((Number)CollectionsKt.first(this.getItemTypes())).intValue();
      }
   }

   /**
    * Each branch passes a single layout resource ID to i.y and returns the list. For cases 0 to 7
    * and the default, that ID is the same layout onCreateViewHolder inflates, and getItemViewType
    * reads the first element of this list.
    */
   @Override
   public final List getItemTypes() {
      switch (this.$r8$classId) {
         case 0:
            return org.slf4j.helpers.i.y(R.layout.item_card_section_title);
         case 1:
            return org.slf4j.helpers.i.y(R.layout.item_incidence_reason);
         case 2:
            return org.slf4j.helpers.i.y(R.layout.item_tpv_rest_final_info);
         case 3:
            return org.slf4j.helpers.i.y(R.layout.item_tpv_rest_header);
         case 4:
            return org.slf4j.helpers.i.y(R.layout.item_tpv_rest_summary_incidence_card);
         case 5:
            return org.slf4j.helpers.i.y(R.layout.item_tpv_rest_summary_static_weight_card);
         case 6:
            return org.slf4j.helpers.i.y(R.layout.item_tpv_rest_summary_variable_weight_card);
         case 7:
            return org.slf4j.helpers.i.y(R.layout.item_tpv_rest_timer);
         case 8:
            return org.slf4j.helpers.i.y(R.layout.viewgroup_section_title);
         default:
            return org.slf4j.helpers.i.y(R.layout.viewgroup_shoppinglist_detail_products_empty);
      }
   }

   /**
    * Only the timer branch holds state to release. Its CountDownTimer is cancelled and the
    * reference cleared, so ticks stop while the view is detached, and the next bind starts a fresh
    * timer from the model's remainingSeconds. Every other branch does nothing here.
    */
   @Override
   public void onDetached(RecyclerView.ViewHolder holder) {
      if (this.$r8$classId == 7) {
         CountdownHolder countdownHolder = (CountdownHolder)holder;
         CountDownTimer timer = countdownHolder.timer;
         if (timer != null) {
            timer.cancel();
         }

         countdownHolder.timer = null;
      }
   }

   /**
    * Repeats the onDetached release for holders being recycled. Clearing the field lets the next
    * bind's null check skip cancel for a holder whose timer was already stopped.
    */
   @Override
   public void onRecycled(RecyclerView.ViewHolder holder) {
      if (this.$r8$classId == 7) {
         CountdownHolder countdownHolder = (CountdownHolder)holder;
         CountDownTimer timer = countdownHolder.timer;
         if (timer != null) {
            timer.cancel();
         }

         countdownHolder.timer = null;
      }
   }

   /**
    * Builds a delegate for any case. modelClass goes to ItemDelegate and $r8$classId picks the
    * branches, so the two must match, e.g. VariableWeightItem.class with 6 or TimerItem.class with
    * 7. A mismatch surfaces as ClassCastException in the casts of the other methods.
    */
   public MultiTypeAdapter(Class modelClass, int $r8$classId) {
      super(modelClass);
      this.$r8$classId = $r8$classId;
   }
}
