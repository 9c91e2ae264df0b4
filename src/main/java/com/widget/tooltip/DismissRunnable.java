/*
 * When run, dismisses the tooltip held by its TooltipAnimationListener; that listener posts it
 * after the animation ends.
 */
package com.widget.tooltip;

class DismissRunnable implements Runnable {

    final TooltipAnimationListener listener;

    DismissRunnable(TooltipAnimationListener listener)
    {
        this.listener = listener;
    }
    
    @Override
    public void run()
    {
        this.listener.tooltip.dismiss();
    }
}
