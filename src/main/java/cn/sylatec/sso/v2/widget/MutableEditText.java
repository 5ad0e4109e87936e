/*
 * An EditText that shows its right-hand icon only while it holds text and clears itself when a
 * touch is released near the right edge. MutableEditTextWatcher calls updateDrawables on each text
 * change, and updateDrawables re-applies the cached leftDrawable and rightDrawable. The
 * setCompoundDrawables override fills that cache, keeping any non-null left or right drawable it
 * receives. Because of this, hiding the icon by passing null does not lose it.
 */
package cn.sylatec.sso.v2.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

public class MutableEditText extends EditText {
	private Drawable rightDrawable;
	private Drawable leftDrawable;
	/**
	 * This field holds only the icon bounds last read in onTouchEvent. It is cleared on detach.
	 */
	private Rect bounds;

	public MutableEditText(Context context) {
		super(context);
		init();
	}

	public MutableEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public MutableEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		// The drawables are set first, so an empty field starts without the right icon. The
		// watcher then keeps them current on every later edit.
		updateDrawables();
		this.addTextChangedListener(new MutableEditTextWatcher(MutableEditText.this));
	}

	final void updateDrawables() {
		String text = MutableEditText.this.getText().toString();
		if (text.length() == 0) {
			MutableEditText.this.setCompoundDrawables(leftDrawable, null,
					null, null);
		} else {
			MutableEditText.this.setCompoundDrawables(leftDrawable, null,
					rightDrawable, null);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// After detaching, rightDrawable is null. Until setCompoundDrawables receives a non-null
		// right drawable again, updateDrawables shows no right icon and onTouchEvent never clears
		// the text.
		rightDrawable = null;
		bounds = null;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only a released touch counts, and only when an icon has been cached. Down and move
		// events go straight to the base class.
		if (rightDrawable != null && event.getAction() == MotionEvent.ACTION_UP) {
			bounds = rightDrawable.getBounds();
			final float x = event.getX();
			// The hit area is three icon widths wide, measured from the view's right edge. Example: a
			// 20-pixel icon clears the text for x beyond the width minus 60.
			int right = getWidth() - bounds.width() * 3;
			if (x > right) {
				// Emptying the text fires the watcher, which hides the icon. The action is then
				// switched to CANCEL, so the base TextView treats the gesture as cancelled rather
				// than as an ordinary tap.
				this.setText("");
				event.setAction(MotionEvent.ACTION_CANCEL);
			}
		}
		return super.onTouchEvent(event);
	}

	@Override
	public void setCompoundDrawables(Drawable leftDrawable, Drawable topDrawable,
			Drawable rightDrawable, Drawable bottomDrawable) {
		// A null argument is still passed to super, so that side is hidden, but the cache keeps
		// the last non-null drawable for that side so updateDrawables can show it again later.
		if (leftDrawable != null) {
			this.leftDrawable = leftDrawable;
		}
		if (rightDrawable != null) {
			this.rightDrawable = rightDrawable;
		}
		super.setCompoundDrawables(leftDrawable, topDrawable, rightDrawable,
				bottomDrawable);
	}
}
