/*
 * Turns touches on the media controller into player actions. A double tap toggles play and pause,
 * and a confirmed single tap shows or hides the controls. A vertical drag changes volume if it
 * starts in the right quarter of the display or brightness if it starts in the left quarter; drags
 * starting in the middle half do nothing.
 */
package com.norletec.vplayer.view;

import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;

class ControllerGestureListener extends GestureDetector.SimpleOnGestureListener {
    final MyMediaController controller;

    ControllerGestureListener(MyMediaController controller) {
        this.controller = controller;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        controller.togglePlayback();
        return true;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning true makes the detector report the down as handled, so
        // MyMediaController.onTouchEvent returns true and keeps receiving the gesture's events.
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        return super.onFling(e1, e2, velocityX, velocityY);
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2,
                            float distanceX, float distanceY) {
        // An upward drag gives a positive fraction of screen height; 270 px on a 1080 px tall
        // display is 0.25. Both ends of the vertical drag are read in screen coordinates.
        float mOldx = e1.getX();
        float mOldy = e1.getRawY();
        int y = (int) e2.getRawY();
        Display disp = controller.activity.getWindowManager().getDefaultDisplay();
        int windowWidth = disp.getWidth();
        int windowHeight = disp.getHeight();

        // Each scroll passes the whole drag since the gesture began, which the adjust methods add
        // to a baseline fixed at the drag's first call.
        if (mOldx > windowWidth * 3.0 / 4.0)// ~ 右边滑动 声音调节
            controller.adjustVolume((mOldy - y) / windowHeight);
        else if (mOldx < windowWidth * 1.0 / 4.0)
            controller.adjustBrightness((mOldy - y) / windowHeight);
        return super.onScroll(e1, e2, distanceX, distanceY);
    }


    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        controller.toggleControls();
        return super.onSingleTapConfirmed(e);
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // Returning false leaves a tap's up event unhandled, so MyMediaController.onTouchEvent
        // runs its ACTION_UP branch.
        return false;
    }

}
