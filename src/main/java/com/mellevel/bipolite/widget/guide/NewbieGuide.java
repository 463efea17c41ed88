/*
 * Collects the guide's settings in a Builder and gives them to a Controller on show. show returns
 * that controller, so a caller can remove the guide early. Each call to with starts a fresh
 * builder, and pages appear in the order they were added.
 */
package com.mellevel.bipolite.widget.guide;

import android.app.Activity;

import com.mellevel.bipolite.widget.guide.core.Controller;
import com.mellevel.bipolite.widget.guide.listener.OnGuideChangedListener;
import com.mellevel.bipolite.widget.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

/**
 * Entry to the newbie guide: {@code NewbieGuide.with(activity).setLabel(..).addGuidePage(..).show()}.
 */
public class NewbieGuide {

    private NewbieGuide() {
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static class Builder {
        final Activity activity;
        /**
         * With a null label nothing is stored, so the guide shows every time.
         */
        String label;
        boolean alwaysShow;
        final List<GuidePage> pages = new ArrayList<>();
        OnGuideChangedListener listener;

        Builder(Activity activity) {
            this.activity = activity;
        }

        /** Name under which "already shown" is remembered. */
        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        /** Show even if this label was shown before. */
        public Builder alwaysShow(boolean alwaysShow) {
            this.alwaysShow = alwaysShow;
            return this;
        }

        public Builder addGuidePage(GuidePage page) {
            pages.add(page);
            return this;
        }

        public Builder setOnGuideChangedListener(OnGuideChangedListener listener) {
            this.listener = listener;
            return this;
        }

        public Controller show() {
            // The controller copies the page list, so pages added to this builder after show have
            // no effect.
            Controller controller = new Controller(activity, label, alwaysShow, pages, listener);
            controller.show();
            return controller;
        }
    }
}
