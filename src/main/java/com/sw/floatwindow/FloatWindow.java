/*
 * Keeps one floating view that is attached to an activity's decor view at fixed pixel offsets from
 * the top-left corner. Callers init the singleton, set the content view and position, then call
 * show. Each show first detaches the view from any earlier parent, because a view can have only
 * one parent.
 */
package com.sw.floatwindow;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class FloatWindow {
    private static FloatWindow instance;
    private View view;
    private int x, y;

    public static FloatWindow init() {
        instance = new FloatWindow();
        return instance;
    }

    public static FloatWindow getInstance() {
        return instance;
    }

    public FloatWindow setContentView(View view) {
        this.view = view;
        return this;
    }

    public FloatWindow setAbsoluteXY(int x, int y) {
        this.x = x;
        this.y = y;
        return this;
    }

    public void show(Activity activity) {
        hide();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = x;
        params.topMargin = y;
        ((ViewGroup) activity.getWindow().getDecorView()).addView(view, params);
    }

    public void hide() {
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
