package com.sydetec.cutpasteapp;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The sticker layer of the edit screen: holds and draws the stickers placed on it, and a finger
 * on a sticker drags it. A touch on no sticker is left to the layer below.
 */
public class PhotoSortrView extends View {

	private List<Drawable> stickers = new ArrayList<Drawable>();
	private Drawable dragged;
	private int lastX, lastY;

	public PhotoSortrView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Places the sticker with this drawable id at the middle of the layer. */
	public void addSticker(int resId) {
		// Context.getDrawable needs API level 21.
		Drawable sticker = getContext().getDrawable(resId);
		// Layer 400x300 and sticker 100x80 give left 150, top 110; before layout the width is 0
		// and left goes negative.
		int left = (getWidth() - sticker.getIntrinsicWidth()) / 2;
		int top = (getHeight() - sticker.getIntrinsicHeight()) / 2;
		sticker.setBounds(left, top, left + sticker.getIntrinsicWidth(),
				top + sticker.getIntrinsicHeight());
		// List order is draw order, so a sticker added later covers earlier ones.
		stickers.add(sticker);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		for (Drawable sticker : stickers) {
			sticker.draw(canvas);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int x = (int) event.getX(), y = (int) event.getY();
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			// The last sticker drawn is on top, so it is the one taken.
			dragged = null;
			for (Drawable sticker : stickers) {
				if (sticker.getBounds().contains(x, y)) {
					dragged = sticker;
				}
			}
		} else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && dragged != null) {
			Rect bounds = dragged.copyBounds();
			// Moves by the change since the last event; the down sets lastX and lastY, so the
			// first move counts from the touch point.
			bounds.offset(x - lastX, y - lastY);
			dragged.setBounds(bounds);
			invalidate();
		}
		lastX = x;
		lastY = y;
		// False on the down means no later event of this gesture reaches this view.
		return dragged != null;
	}
}
