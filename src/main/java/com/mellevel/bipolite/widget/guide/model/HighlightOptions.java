/*
 * Holds the guide layout shown beside a highlighted view and that view's click listener. The
 * nested builder writes straight into one instance.
 */
package com.mellevel.bipolite.widget.guide.model;

import android.view.View;

/** What goes with a highlighted view: the guide beside it and what a tap on it does. */
public class HighlightOptions {

    private RelativeGuide relativeGuide;
    private View.OnClickListener onClickListener;

    public RelativeGuide getRelativeGuide() {
        return relativeGuide;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    /**
     * The builder returns the same object from every build call, so a setter called after build
     * still changes what was already built.
     */
    public static class Builder {
        private final HighlightOptions options = new HighlightOptions();

        public Builder setRelativeGuide(RelativeGuide relativeGuide) {
            options.relativeGuide = relativeGuide;
            return this;
        }

        public Builder setOnClickListener(View.OnClickListener listener) {
            options.onClickListener = listener;
            return this;
        }

        public HighlightOptions build() {
            return options;
        }
    }
}
