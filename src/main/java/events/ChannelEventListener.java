package events;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.TaskDispatcher;
import app.popupmenu.DividerDecoration;
import app.popupmenu.PopupMenuAdapter;
import app.popupmenu.PopupMenuItem;

import es.bridavia.tienda.R;

import java.util.List;

/**
 * A class name that R8 gave several merged classes. Here: the list popup menu that
 * PopupMenuBuilder.build() makes (the shopping list line's "more" menu), shown anchored to the
 * button that opened it. Other uses of the name add their own members.
 */
public final class ChannelEventListener {
    public final Context context;
    public final List<PopupMenuItem> items;

    public ChannelEventListener(Context context, List<PopupMenuItem> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Shows the menu below anchor, aligned to its end, as wide as its rows within the menu's
     * minimum and maximum widths; a tap on a row runs it and closes the menu when the row asks to.
     */
    public static void showAnchored(ChannelEventListener menu, View anchor) {
        Context context = menu.context;
        View menuView = LayoutInflater.from(context).inflate(R.layout.view_list_popup_menu, null, false);
        RecyclerView recyclerView = menuView.findViewById(R.id.recyclerView);
        recyclerView.addItemDecoration(new DividerDecoration(context));
        PopupWindow window = new PopupWindow(context);
        window.setContentView(menuView);
        window.setFocusable(true);
        float density = context.getResources().getDisplayMetrics().density;
        window.setElevation(12 * density);
        window.setBackgroundDrawable(null);
        recyclerView.setAdapter(new PopupMenuAdapter(menu.items, new TaskDispatcher(window, 24)));
        menuView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int minWidth = context.getResources().getDimensionPixelSize(R.dimen.view_list_popup_menu_minWidth);
        int maxWidth = context.getResources().getDimensionPixelSize(R.dimen.view_list_popup_menu_maxWidth);
        window.setWidth(Math.max(minWidth, Math.min(menuView.getMeasuredWidth(), maxWidth)));
        window.showAsDropDown(anchor, 0, (int) (4 * density), Gravity.END);
    }
}
