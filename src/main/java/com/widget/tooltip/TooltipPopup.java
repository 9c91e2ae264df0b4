/*
 * A popup window that shows a short line of text above an anchor view and animates it away. The
 * text rises 60 pixels while fading from opaque to clear over 800 ms. The constructor builds a
 * bottom-aligned TextView in a transparent, non-touchable window. setStyledText sets color and
 * size, then the text, which resizes the window. showAtAnchor centers the window above the anchor
 * and starts the animation, and its listener posts a dismiss when the animation ends.
 */
package com.widget.tooltip;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class TooltipPopup extends PopupWindow{
	
	 private String text          = "";
	 private int textColor        = Color.BLACK;
	 private int textSize         = 16;
	 
	 private int startOffsetY = 0;
	 private int endOffsetY   = 60;
	 
	 private float startAlpha = 1.0f;
	 private float endAlpha   = 0.0f;
	 
	 private int duration     = 800;
	 /**
	  * This extra window height above the text equals endOffsetY, so the text has room for its
	  * 60-pixel rise.
	  */
	 private int bottomPadding = 60;
	 //需要重置
	 private boolean needsReset = false;
	 
	 private AnimationSet animationSet;
	 
	 private Context context = null;
	 
	 private TextView textView = null;
	 public TooltipPopup(Context context){
		 super(context);
		 this.context = context;
		 
		 setupView();
	 }
	 
	 
	 /*
	  * 计算view的高度
	  * @param view
	  * @return
	  */
	 private static int measureTextHeight(final TextView view, final int width){
		 // AT_MOST lets the text use up to the given width, and an UNSPECIFIED height lets it
		 // report its full height after wrapping.
		 int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST);  
	     int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED); 
	     view.measure(widthMeasureSpec, heightMeasureSpec);
	     return view.getMeasuredHeight();
	 }
	 
	 /**
 	 * setup view
 	 */
 	 private void setupView(){
 		 RelativeLayout container = new RelativeLayout(this.context);
 		 RelativeLayout.LayoutParams containerParam = new RelativeLayout.LayoutParams(
 				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
 		 containerParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
 		 containerParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
 		 this.textView = new TextView(this.context);
 		 this.textView.setIncludeFontPadding(false);
 		 this.textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, this.textSize);
 		 this.textView.setTextColor(this.textColor);
 		 this.textView.setText(this.text);
 		 this.textView.setLayoutParams(containerParam);
 		 container.addView(this.textView);
 		 this.setContentView(container);
 		 //测量
 		 int width  = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
 		 int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
 		 this.textView.measure(width, height);
 		 
 		 this.setWidth(textView.getMeasuredWidth()); 
 		 this.setHeight(bottomPadding + this.textView.getMeasuredHeight());
 		 this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
 		 
 		 this.setFocusable(false);
 		 // Because the popup is neither focusable nor touchable, it takes no key focus and lets
 		 // touches fall to the window beneath.
 		 this.setTouchable(false);
 		 this.setOutsideTouchable(false);
 		 
 		 this.animationSet = this.createAnimation();
 	 }
 	 
 	 /**
 	 * set textColor
 	 * @param textColor
 	 */
 	 private void setTextColor(int textColor){
 		 this.textColor = textColor;
 		 this.textView.setTextColor(textColor);
 	 }
 	 
 	 /**
 	 * create animation
 	 */
 	 private AnimationSet createAnimation(){

 		 // Passing true shares one interpolator, and the duration set on the set applies to both
 		 // parts, so the rise and the fade run in step.
 		 this.animationSet = new AnimationSet(true);
 		 TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, startOffsetY, -endOffsetY);
 		 AlphaAnimation alphaAnimation = new AlphaAnimation(startAlpha, endAlpha);
 		 
 		 this.animationSet.addAnimation(translateAnimation);
 		 this.animationSet.addAnimation(alphaAnimation);
 		 this.animationSet.setDuration(duration);
 		 this.animationSet.setAnimationListener(new TooltipAnimationListener(this));
 		 
 		 return animationSet;
 	 }
 	 
 	 /**
 	 * set text size
 	 * @param size
 	 */
 	 private void setTextSize(int size){
 		 this.textSize = size;
 		 this.textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
 	 }
 	 
 	 
 	/**
 	 * show above the anchor view
 	 */
 	 public void showAtAnchor(View view){
 		 // A call while the popup is showing is ignored, so a tap during the animation neither
 		 // restarts nor moves it.
 		 if(!this.isShowing()){
 			 // showAsDropDown puts the window's top at the anchor's bottom plus this offset.
 			 // Subtracting both heights puts the window just above the anchor: anchor 48 px and
 			 // window 84 px give -132. The x offset centers it: anchor 48 wide and window 20 wide
 			 // give 14.
 			 int offsetY = -view.getHeight() - this.getHeight();
 			 this.showAsDropDown(view, view.getWidth()/2 - this.getWidth()/2, offsetY);
 			 if(this.animationSet == null || this.needsReset){
 				 this.animationSet = this.createAnimation();
 				 needsReset = false;
 			 }
 			 this.textView.startAnimation(this.animationSet);
 		 }
 	 }
 	 
 	 /**
 	 * set text
 	 * @param text
 	 */
 	 public void setText(String text){
 		 // TextUtils.isEmpty is true for both null and "", so both are rejected.
 		 if(TextUtils.isEmpty(text))
 			 throw new IllegalArgumentException("text cannot be null.");
 		 this.text = text;
 		 this.textView.setText(text);
 		 this.textView.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
 		 float textWidth = this.textView.getPaint().measureText(text); //文本宽度
 		 
 		 // The width is the paint's text width cut to an int. The height adds bottomPadding to the
 		 // text height measured within that width.
 		 this.setWidth((int)textWidth);
 		 this.setHeight(this.bottomPadding + this.measureTextHeight(this.textView, (int) textWidth));
 	 }
 	 
 	 /**
 	 * set text style
 	 * @param textColor
 	 * @param textSize
 	 */
 	 public void setStyledText(String text,int textColor, int textSize){
 		 // Color and size come first because setText sizes the window from the current paint.
 		 this.setTextColor(textColor);
 		 this.setTextSize(textSize);
 		 this.setText(text);
 	 }
	

}
