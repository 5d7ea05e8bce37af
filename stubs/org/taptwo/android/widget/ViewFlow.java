// Stand-in for the ViewFlow widget (not served): shows one adapter item; a horizontal swipe moves one item.
package org.taptwo.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Adapter;
import android.widget.FrameLayout;

public class ViewFlow extends FrameLayout {
	public interface ViewSwitchListener {
		void onSwitched(View view, int position);
	}

	private Adapter adapter;
	private ViewSwitchListener listener;
	private int position;
	private float downX;

	public ViewFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdapter(Adapter adapter) {
		this.adapter = adapter;
		setSelection(0);
	}

	public void setSelection(int position) {
		this.position = position;
		removeAllViews();
		addView(adapter.getView(position, null, this));
	}

	public void setOnViewSwitchListener(ViewSwitchListener listener) {
		this.listener = listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downX = event.getX();
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			float dx = event.getX() - downX;
			int next = position + (dx < 0 ? 1 : -1);
			// Any drag past the touch slop moves one item at once, with no movement while
			// dragging; ViewFlow follows the finger and snaps by speed or distance.
			if (Math.abs(dx) > ViewConfiguration.get(getContext()).getScaledTouchSlop()
					&& next >= 0 && next < adapter.getCount()) {
				setSelection(next);
				if (listener != null) {
					listener.onSwitched(getChildAt(0), next);
				}
			}
		}
		return true;
	}
}
