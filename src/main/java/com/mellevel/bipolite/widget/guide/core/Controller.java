/*
 * Shows a sequence of guide pages as full-window overlays attached to the activity's decor view.
 * show checks the label's stored flag, saves it as shown, and then displays page 0. Each tap that
 * advances calls next, which swaps in the next page's overlay or, after the last page, calls
 * remove. Each GuideLayer paints a translucent black fill with rounded clear holes over the
 * highlighted views, puts an invisible clickable view over each hole and inflates each highlight's
 * guide layout beside it. remove detaches the overlay and notifies the listener.
 */
package com.mellevel.bipolite.widget.guide.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mellevel.bipolite.widget.guide.listener.OnGuideChangedListener;
import com.mellevel.bipolite.widget.guide.model.GuidePage;
import com.mellevel.bipolite.widget.guide.model.HighlightOptions;
import com.mellevel.bipolite.widget.guide.model.RelativeGuide;
import com.mellevel.bipolite.widget.guide.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Puts the guide's pages over the activity one after the other: a dimmed layer with a clear hole
 * over each highlighted view and its guide layout beside it. A tap moves to the next page (on a
 * cancelable page anywhere, otherwise on a highlight); after the last page the layer goes away.
 * Unless always shown, a label is shown once per install.
 */
public class Controller {

    /**
     * Preferences file that holds one boolean per label, set to true once that guide has been
     * shown.
     */
    private static final String PREFS = "NewbieGuide";

    private final Activity activity;
    private final String label;
    private final boolean alwaysShow;
    private final List<GuidePage> pages;
    private final OnGuideChangedListener listener;
    private GuideLayer layer;
    private int index;

    public Controller(Activity activity, String label, boolean alwaysShow, List<GuidePage> pages, OnGuideChangedListener listener) {
        this.activity = activity;
        this.label = label;
        this.alwaysShow = alwaysShow;
        this.pages = new ArrayList<>(pages);
        this.listener = listener;
    }

    public void show() {
        if (pages.isEmpty() || activity == null || activity.isFinishing()) {
            return;
        }
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // alwaysShow skips only this check; the label is still saved below.
        if (!alwaysShow && label != null && prefs.getBoolean(label, false)) {
            LogUtil.d("guide " + label + " was shown before");
            return;
        }
        if (label != null) {
            // The flag is saved before the first page appears, so a guide left partway through
            // still counts as shown.
            prefs.edit().putBoolean(label, true).apply();
        }
        index = 0;
        showPage();
        if (listener != null) {
            listener.onShowed(this);
        }
    }

    private void showPage() {
        // Only one layer is attached at a time; the previous page's layer is removed before the
        // new one is added.
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (layer != null) {
            decor.removeView(layer);
        }
        layer = new GuideLayer(activity, pages.get(index));
        decor.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void next() {
        // With three pages, taps at index 0 and 1 advance, and a tap at index 2 removes the guide.
        if (index < pages.size() - 1) {
            index++;
            showPage();
        } else {
            remove();
        }
    }

    /** Takes the guide off the screen. */
    public void remove() {
        // A second call does nothing, so onRemoved fires once per shown guide.
        if (layer == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) layer.getParent();
        if (parent != null) {
            parent.removeView(layer);
        }
        layer = null;
        if (listener != null) {
            listener.onRemoved(this);
        }
    }

    private class GuideLayer extends FrameLayout {
        private final GuidePage page;
        private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final List<RectF> holes = new ArrayList<>();

        GuideLayer(Context context, GuidePage page) {
            super(context);
            this.page = page;
            setWillNotDraw(false);
            // The CLEAR xfermode cuts holes into this view's fill only when drawing into an
            // offscreen buffer, which the software layer provides.
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            // Being clickable, the layer takes touches meant for the screen below; a tap outside
            // the holes advances only on a page that allows it.
            setClickable(true);
            setOnClickListener(v -> {
                if (page.isEverywhereCancelable()) {
                    next();
                }
            });
            addGuides();
        }

        private void addGuides() {
            int[] origin = new int[2];
            // Positions are taken relative to the decor view, because the holes and guides are
            // placed by margins inside a layer that fills it. The highlighted views must already
            // be laid out, since their location and size are read once here.
            activity.getWindow().getDecorView().getLocationInWindow(origin);
            List<View> views = page.getHighLights();
            for (int i = 0; i < views.size(); i++) {
                View view = views.get(i);
                int[] location = new int[2];
                view.getLocationInWindow(location);
                RectF rect = new RectF(location[0] - origin[0], location[1] - origin[1],
                        location[0] - origin[0] + view.getWidth(), location[1] - origin[1] + view.getHeight());
                holes.add(rect);
                // Options are matched to highlights by index, so the options list must be at least
                // as long as the highlight list; an entry may be null.
                HighlightOptions options = page.getOptions().get(i);
                View hole = new View(getContext());
                // A tap on the hole runs the highlight's own listener with the highlighted view,
                // then always advances.
                hole.setOnClickListener(v -> {
                    if (options != null && options.getOnClickListener() != null) {
                        options.getOnClickListener().onClick(view);
                    }
                    next();
                });
                addView(hole, frame((int) rect.width(), (int) rect.height(), (int) rect.left, (int) rect.top));
                RelativeGuide guide = options == null ? null : options.getRelativeGuide();
                if (guide != null) {
                    View content = LayoutInflater.from(getContext()).inflate(guide.getLayout(), this, false);
                    guide.inflated(content);
                    // Measured with no limits so that its natural size is known before placement.
                    content.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
                    int w = content.getMeasuredWidth();
                    int h = content.getMeasuredHeight();
                    int gravity = guide.getGravity();
                    int left = (int) rect.left;
                    int top = (int) rect.top;
                    // Plain LEFT puts the guide to the hole's left: hole left 100, width 80 and
                    // padding 10 give left 10. RIGHT puts it past the hole's right edge by the
                    // padding.
                    if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT && (gravity & Gravity.VERTICAL_GRAVITY_MASK) == 0) {
                        left = (int) rect.left - w - guide.getPadding();
                    } else if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT) {
                        left = (int) rect.right + guide.getPadding();
                    }
                    if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP) {
                        top = (int) rect.top - h - guide.getPadding();
                        // With TOP, a LEFT component right-aligns the guide with the hole instead:
                        // hole right 300 and width 80 give left 220.
                        if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT) {
                            left = (int) rect.right - w;
                        }
                    } else if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) {
                        top = (int) rect.bottom + guide.getPadding();
                    }
                    // Negative offsets are clamped to 0, so a guide that would start off-screen is
                    // pinned to the left or top edge.
                    addView(content, frame(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                            Math.max(0, left), Math.max(0, top)));
                }
            }
        }

        private LayoutParams frame(int width, int height, int left, int top) {
            LayoutParams params = new LayoutParams(width, height);
            params.leftMargin = left;
            params.topMargin = top;
            return params;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // The translucent black fill is drawn first, and then each hole is cleared as a
            // rounded rectangle with corners of radius 8 px.
            canvas.drawColor(Color.argb(0xB0, 0, 0, 0));
            for (RectF hole : holes) {
                canvas.drawRoundRect(hole, 8, 8, clear);
            }
        }
    }
}
