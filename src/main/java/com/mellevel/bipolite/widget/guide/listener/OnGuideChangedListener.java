package com.mellevel.bipolite.widget.guide.listener;

import com.mellevel.bipolite.widget.guide.core.Controller;

/** The guide layer was put on screen, or taken off it. */
public interface OnGuideChangedListener {
    void onShowed(Controller controller);

    void onRemoved(Controller controller);
}
