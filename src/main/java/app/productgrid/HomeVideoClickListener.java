/*
 * Click listener for a home video item: kind 0 records an analytics event carrying the video's
 * name, and any other kind passes the video's title and URL to the renderer's itemFactory
 * callback.
 */
package app.productgrid;

import android.view.View;

import analytics.events.SingleValueEvent;
import app.cart.model.VideoItem;

import es.bridavia.tienda.modules.sections.renderers.HomeVideoRenderer;

public final class HomeVideoClickListener implements View.OnClickListener {
    public final HomeVideoRenderer renderer;
    public final int kind;

    public HomeVideoClickListener(HomeVideoRenderer homeVideoRenderer, int kind) {
        this.kind = kind;
        this.renderer = homeVideoRenderer;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Either branch reads the content at click time, and the content must be a
                // VideoItem for the cast to succeed.
                Object item = this.renderer.content;
                this.renderer.tracker.track(new SingleValueEvent(((VideoItem) item).name, 17));
                return;
            default:
                VideoItem video = (VideoItem) this.renderer.content;
                this.renderer.itemFactory.invoke(video.title, video.url);
        }
    }
}
