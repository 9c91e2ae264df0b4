/*
 * Closes the tooltip once each animation ends. If the popup is still showing when its
 * rise-and-fade finishes, it posts a DismissRunnable.
 */
package com.widget.tooltip;

import android.os.Handler;
import android.view.animation.Animation;

class TooltipAnimationListener implements Animation.AnimationListener {
    final TooltipPopup tooltip;

    TooltipAnimationListener(TooltipPopup tooltip)
    {
       this.tooltip = tooltip;
    }
    
	@Override
	public void onAnimationEnd(Animation animation) {
		if (this.tooltip.isShowing()) {
			// The dismiss runs on a later pass of this thread's message loop, not inside the
			// animation callback.
			new Handler().post(new DismissRunnable(this));
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}

	@Override
	public void onAnimationStart(Animation animation) {
		
	}
}
