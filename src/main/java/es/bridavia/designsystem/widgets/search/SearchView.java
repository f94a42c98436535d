/*
 * A search bar widget that inflates a layout holding a card, an edit text, and main and secondary
 * image buttons into itself. The constructor inflates the layout, copies styled attributes into
 * fields, and then bindListeners applies those fields to the views, so that order must be kept.
 * Edit-text focus, text and IME-search events are forwarded to one SearchListener. Each event
 * reads the listener when it fires, so a listener set after construction works, and events that
 * arrive earlier are dropped. Button clicks run Function0 blocks through the small click-listener
 * classes.
 */
package es.bridavia.designsystem.widgets.search;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;

import design.system.res.Dimens;
import design.system.res.LayoutIds;
import design.system.res.StyleableAttributes;
import design.system.res.ViewIds;
import design.system.ui.common.view.ext.ViewExtensions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class SearchView extends FrameLayout {
   /**
    * Null until setSearchListener is called. Every forwarding callback checks it for null.
    */
   private SearchView.SearchListener searchListener;
   /**
    * Stays null when the hint attribute is absent.
    */
   private String hintText;
   /**
    * Defaults to false, which leaves the field non-focusable and non-long-clickable.
    */
   private boolean searchEnabled;
   /**
    * Null means the attribute was absent, and bindListeners then leaves the main button and the
    * elevation untouched.
    */
   private Integer mainButtonDrawable;
   private Integer secondaryButtonDrawable;
   private HashMap viewCache;
   /**
    * Read from the attribute, or from the design_system_search_view_elevation dimension when the
    * attribute is unset.
    */
   private float elevation;

   /**
    * Gives the anonymous listeners the current searchListener at event time, not the value held at
    * binding time.
    */
   public static final SearchView.SearchListener getSearchListener(SearchView $this) {
      return $this.searchListener;
   }

   // Default-argument constructor: bits in mask pick which arguments fall back to their defaults.
   public SearchView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker defaults) {
      // Mask 4 replaces defStyleAttr with 0 and keeps attrs.
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
   }

   public View findCachedView(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      // A null result is stored but reads back as a miss, so an id that isn't found is looked up
      // again each time.
      View view = (View)this.viewCache.get(id);
      if (view == null) {
         view = this.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   private final void bindListeners() {
      EditText searchText = (AppCompatEditText)this.findCachedView(ViewIds.etSearch);
      searchText.setHint(this.hintText);
      // When searchEnabled is false, the field cannot take focus, so typing and focus callbacks do
      // not occur. Clicks can still be routed through setOnClickListener.
      searchText.setFocusable(this.searchEnabled);
      searchText.setLongClickable(this.searchEnabled);
      searchText.setOnFocusChangeListener(new OnFocusChangeListener() {
         @Override
         public final void onFocusChange(View view, boolean it) {
            SearchListener listener = SearchView.getSearchListener(SearchView.this);
            if (listener != null) {
               listener.onFocusChanged(it);
            }
         }
      });
      searchText.addTextChangedListener(new TextWatcher() {
         @Override
         public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            Intrinsics.checkNotNullParameter(s, "s");
         }

         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Each text callback passes the whole current text as a String, not the changed range.
            Intrinsics.checkNotNullParameter(s, "s");
            SearchListener listener = SearchView.getSearchListener(SearchView.this);
            if (listener != null) {
               listener.onTextChanged(s.toString());
            }
         }

         @Override
         public void afterTextChanged(Editable s) {
            Intrinsics.checkNotNullParameter(s, "s");
            SearchListener listener = SearchView.getSearchListener(SearchView.this);
            if (listener != null) {
               listener.onTextEdited(s.toString());
            }
         }
      });
      searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
         @Override
         public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // 3 is the IME search action
            if (actionId != 3) {
               // Returning false for other actions leaves them to the default editor handling.
               return false;
            }

            SearchListener listener = SearchView.getSearchListener(SearchView.this);
            if (listener != null) {
               Intrinsics.checkNotNullExpressionValue(v, "v");
               listener.onSearchSubmitted(v.getText().toString());
            }

            // The search action is reported as consumed even when no listener is set, so it does
            // nothing further.
            return true;
         }
      });
      Number mainDrawable = this.mainButtonDrawable;
      if (mainDrawable != null) {
         int mainDrawableRes = mainDrawable.intValue();
         AppCompatImageButton mainButton = (AppCompatImageButton)this.findCachedView(ViewIds.btnMain);
         // Elevation is applied only in this branch, so without a main drawable the stored
         // elevation is never used. This runs during construction, before the view has a parent,
         // so getRootView returns this view itself.
         ViewCompat.setElevation(this.getRootView(), this.elevation);
         mainButton.setImageResource(mainDrawableRes);
      }

      Number secondaryDrawable = this.secondaryButtonDrawable;
      if (secondaryDrawable != null) {
         // The secondary button gets its image and is made visible only when a secondary drawable
         // attribute was given.
         int secondaryDrawableRes = secondaryDrawable.intValue();
         ((AppCompatImageButton)this.findCachedView(ViewIds.btnSecondary)).setImageResource(secondaryDrawableRes);
         AppCompatImageButton btnSecondary = (AppCompatImageButton)this.findCachedView(ViewIds.btnSecondary);
         Intrinsics.checkNotNullExpressionValue(btnSecondary, "btnSecondary");
         ViewExtensions.show(btnSecondary);
      }

   }

   private final void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
      // defStyleRes is fixed at 0 here, so only the attributes and defStyleAttr supply values.
      TypedArray toolbarAttr = context.getTheme().obtainStyledAttributes(attrs, StyleableAttributes.DesignSystemSearchView, defStyleAttr, 0);
      Intrinsics.checkNotNullExpressionValue(toolbarAttr, "context.theme.obtainStyl\u2026defStyleAttr, 0\n        )");
      this.elevation = toolbarAttr.getDimension(StyleableAttributes.DesignSystemSearchView_designSystem_elevation, toolbarAttr.getResources().getDimension(Dimens.design_system_search_view_elevation));
      this.hintText = toolbarAttr.getString(StyleableAttributes.DesignSystemSearchView_designSystem_hintText);
      this.searchEnabled = toolbarAttr.getBoolean(StyleableAttributes.DesignSystemSearchView_designSystem_searchEnabled, false);
      int mainButton = StyleableAttributes.DesignSystemSearchView_designSystem_mainButtonDrawable;
      if (toolbarAttr.hasValue(mainButton)) {
         // The hasValue check keeps the field null rather than 0 when the attribute is absent.
         // bindListeners relies on that null.
         this.mainButtonDrawable = toolbarAttr.getResourceId(mainButton, 0);
      }

      int secondaryButton = StyleableAttributes.DesignSystemSearchView_designSystem_secondaryButtonDrawable;
      if (toolbarAttr.hasValue(secondaryButton)) {
         this.secondaryButtonDrawable = toolbarAttr.getResourceId(secondaryButton, 0);
      }

      // The array is recycled only after every attribute has been read, and it must not be read
      // again afterwards.
      toolbarAttr.recycle();

   }

   public final String getText() {
      AppCompatEditText searchText = (AppCompatEditText)this.findCachedView(ViewIds.etSearch);
      Intrinsics.checkNotNullExpressionValue(searchText, "etSearch");
      return String.valueOf(searchText.getText());
   }

   @Override
   protected void onLayout(boolean ischanged, int left, int top, int right, int bottom) {
      super.onLayout(ischanged, left, top, right, bottom);
      ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
      Context context = this.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "context");
      // The height is forced after every layout pass. Because no new layout is requested, the
      // changed height takes effect on a later measure.
      layoutParams.height = context.getResources().getDimensionPixelSize(Dimens.design_system_search_toolbar_height);
   }

   /**
    * The listener goes to the card and the edit text, not to this FrameLayout, so taps on either
    * one reach l.
    */
   @Override
   public void setOnClickListener(OnClickListener l) {
      ((CardView)this.findCachedView(ViewIds.cvRootView)).setOnClickListener(l);
      ((AppCompatEditText)this.findCachedView(ViewIds.etSearch)).setOnClickListener(l);
   }

   /**
    * This replaces any earlier main-button listener.
    */
   public final void setOnMainButtonClickListener(final Function0<Unit> block) {
      Intrinsics.checkNotNullParameter(block, "block");
      ((AppCompatImageButton)this.findCachedView(ViewIds.btnMain)).setOnClickListener(new MainButtonClickListener(block));
   }

   public final void setOnSecondaryButtonClickListener(final Function0<Unit> block) {
      Intrinsics.checkNotNullParameter(block, "block");
      ((AppCompatImageButton)this.findCachedView(ViewIds.btnSecondary)).setOnClickListener(new SecondaryButtonClickListener(block));
   }

   /**
    * Only one listener is held, and a new call replaces the previous one.
    */
   public final void setSearchListener(SearchView.SearchListener searchListener) {
      Intrinsics.checkNotNullParameter(searchListener, "searchListener");
      this.searchListener = searchListener;
   }

   /**
    * setText fires the TextWatcher, so the listener receives onTextChanged and onTextEdited. The
    * cursor then moves to the end, for example to offset 3 for "abc".
    */
   public final void setText(String text) {
      Intrinsics.checkNotNullParameter(text, "text");
      ((AppCompatEditText)this.findCachedView(ViewIds.etSearch)).setText(text);
      ((AppCompatEditText)this.findCachedView(ViewIds.etSearch)).setSelection(text.length());
   }

   public SearchView(Context context, AttributeSet attrs) {
      this(context, attrs, 0, 4, null);
   }

   public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      Intrinsics.checkNotNullParameter(context, "context");
      LayoutInflater.from(context).inflate(LayoutIds.design_system_search_view, this);
      // With clipping off, children can draw outside this view's bounds and padding.
      this.setClipChildren(false);
      this.setClipToPadding(false);
      // The attributes are read after inflation but before bindListeners, which uses the fields
      // they set.
      this.readAttributes(context, attrs, defStyleAttr);
      this.bindListeners();
   }

   /**
    * onSearchSubmitted receives the field's text at the moment of the IME search action.
    */
   public interface SearchListener {
      void onFocusChanged(boolean hasFocus);

      void onTextChanged(String text);

      void onTextEdited(String text);

      void onSearchSubmitted(String query);
   }
}
