/*
 * Describes one guide step as two parallel lists, one of highlighted views and one of their
 * options, plus a flag for whether a tap anywhere closes it. The add method fills both lists at
 * once, and the getters hand out the live lists.
 */
package com.mellevel.bipolite.widget.guide.model;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** One screen of the guide: the views it highlights and whether a tap anywhere closes it. */
public class GuidePage {

    private final List<View> highLights = new ArrayList<>();
    private final List<HighlightOptions> options = new ArrayList<>();
    private boolean everywhereCancelable = true;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    /**
     * A null view is dropped together with its options, so index i of both lists always names the
     * same highlight. Null options are still stored for a non-null view.
     */
    public GuidePage addHighLightWithOptions(View view, HighlightOptions highlightOptions) {
        if (view != null) {
            highLights.add(view);
            options.add(highlightOptions);
        }
        return this;
    }

    public GuidePage setEverywhereCancelable(boolean cancelable) {
        this.everywhereCancelable = cancelable;
        return this;
    }

    public boolean isEverywhereCancelable() {
        return everywhereCancelable;
    }

    public List<View> getHighLights() {
        return highLights;
    }

    public List<HighlightOptions> getOptions() {
        return options;
    }
}
