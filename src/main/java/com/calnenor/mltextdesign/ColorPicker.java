/*
 * Builds a vertical layout of a swatch, a hue band and an OK button, all sharing the dialog's
 * color field. HueView's touches overwrite color and repaint the swatch, and OkListener reads
 * color when pressed. Touch handling relies on onCreate having run, since swatch is assigned only
 * there.
 */
package com.calnenor.mltextdesign;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * A dialog that shows the colour it was given above a hue band; touching the band chooses a hue
 * (keeping the colour's alpha), and "OK" hands the chosen colour to the listener once.
 */
public class ColorPicker extends Dialog
{
	public interface OnColorChangedListener
	{
		void colorChanged(int color);
	}

	private final OnColorChangedListener listener;
	private int color;
	private View swatch;

	public ColorPicker(Context context, OnColorChangedListener listener, int color)
	{
		super(context);
		this.listener = listener;
		this.color = color;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setTitle("Pick a colour");
		Context context = getContext();
		// 48 dp converted to pixels and used for both the swatch and the band; at density 2.0 this
		// gives 96 px.
		int height = (int) (48 * context.getResources().getDisplayMetrics().density);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		swatch = new View(context);
		swatch.setBackgroundColor(color);
		layout.addView(swatch, LinearLayout.LayoutParams.MATCH_PARENT, height);
		layout.addView(new HueView(context), LinearLayout.LayoutParams.MATCH_PARENT, height);
		Button ok = new Button(context);
		ok.setText("OK");
		ok.setOnClickListener(new OkListener());
		layout.addView(ok);
		setContentView(layout);
	}

	class OkListener implements View.OnClickListener
	{
		public void onClick(View p1)
		{
			listener.colorChanged(color);
			dismiss();
		}
	}

	private class HueView extends View
	{
		private final Paint paint = new Paint();

		HueView(Context context)
		{
			super(context);
		}

		@Override
		protected void onSizeChanged(int w, int h, int oldw, int oldh)
		{
			// Seven stops at hues 0, 60, …, 360, where the last repeats red so the band ends where
			// it began. The gradient is rebuilt on every size change because it spans the current
			// width w.
			int[] hues = new int[7];
			for (int i = 0; i < hues.length; i++)
			{
				hues[i] = Color.HSVToColor(new float[] {i * 60, 1, 1});
			}
			paint.setShader(new LinearGradient(0, 0, w, 0, hues, null, Shader.TileMode.CLAMP));
		}

		@Override
		protected void onDraw(Canvas canvas)
		{
			canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
		}

		@Override
		public boolean onTouchEvent(MotionEvent event)
		{
			// Clamping keeps drags past either edge at hue 0 or 360 instead of going out of range.
			// For example, width 200 and x 100 give hue 180, which is cyan.
			float x = Math.max(0, Math.min(event.getX(), getWidth()));
			// Only alpha carries over from the previous colour; saturation and value are always
			// forced to full.
			color = Color.HSVToColor(Color.alpha(color), new float[] {360 * x / getWidth(), 1, 1});
			swatch.setBackgroundColor(color);
			// Consuming the down event keeps the rest of the gesture coming to this view, so
			// dragging updates the swatch continuously.
			return true;
		}
	}
}
