/*
 * Draws an image clipped to a rounded rectangle, with an optional stroke border. Fit modes 2 and 3
 * replace the scale type with a hand-built matrix that scales the image to cover the view and
 * aligns it to the top or the bottom. The matrix is rebuilt whenever the drawable, the frame or
 * the fit mode changes, because it depends on both the image size and the view size.
 */
package com.velnevio.mydefaultpname.views.rounded;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that draws its image with rounded corners and an optional border.
 * Fit modes 2 and 3 crop the image to fill the view, aligned to its top or
 * its bottom.
 */
public class CustomRoundedImageView extends ImageView {

	private float cornerRadius;
	private float borderWidth;
	private int borderColor = Color.BLACK;
	/**
	 * Only the values 2 and 3 change how the image is placed. Any other value leaves the current
	 * scale type in charge.
	 */
	private int fitMode;
	private final Path clipPath = new Path();
	private final RectF bounds = new RectF();
	private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public CustomRoundedImageView(Context context) {
		super(context);
	}

	public CustomRoundedImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setCornerRadius(float radius) {
		cornerRadius = radius;
		invalidate();
	}

	public void setBorderWidth(float width) {
		borderWidth = width;
		invalidate();
	}

	public void setBorderColor(int color) {
		borderColor = color;
		invalidate();
	}

	/**
	 * Fit mode 2 crops aligned to the top, 3 aligned to the bottom.
	 */
	public void setFitMode(int mode) {
		fitMode = mode;
		// An ImageView applies its image matrix only under the MATRIX scale type.
		setScaleType(ScaleType.MATRIX);
		updateCropMatrix();
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		updateCropMatrix();
	}

	@Override
	protected boolean setFrame(int l, int t, int r, int b) {
		boolean changed = super.setFrame(l, t, r, b);
		// The view size is known only once the frame is set, so the matrix is recomputed on every
		// layout.
		updateCropMatrix();
		return changed;
	}

	private void updateCropMatrix() {
		Drawable drawable = getDrawable();
		// The method stops early when there is no drawable, when any size is zero or negative, or
		// before layout. This avoids a division by zero in the scale.
		if ((fitMode != 2 && fitMode != 3) || drawable == null) {
			return;
		}
		float viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
		float viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
		float imageWidth = drawable.getIntrinsicWidth();
		float imageHeight = drawable.getIntrinsicHeight();
		if (viewWidth <= 0 || viewHeight <= 0 || imageWidth <= 0 || imageHeight <= 0) {
			return;
		}
		// The larger ratio makes the image cover the view. For a 200x100 view and a 100x100 image,
		// the scale is 2, which gives a 200x200 image and dx = 0. Mode 2 uses dy = 0 and shows the
		// top half. Mode 3 uses dy = 100 - 200 = -100 and shows the bottom half.
		float scale = Math.max(viewWidth / imageWidth, viewHeight / imageHeight);
		Matrix matrix = new Matrix();
		matrix.setScale(scale, scale);
		float dy = fitMode == 2 ? 0 : viewHeight - imageHeight * scale;
		matrix.postTranslate((viewWidth - imageWidth * scale) / 2f, dy);
		setImageMatrix(matrix);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		bounds.set(0, 0, getWidth(), getHeight());
		if (cornerRadius > 0) {
			clipPath.reset();
			clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
			canvas.save();
			// Only the image is clipped, and save and restore keep the clip from affecting the
			// border drawn afterwards.
			canvas.clipPath(clipPath);
			super.onDraw(canvas);
			canvas.restore();
		} else {
			super.onDraw(canvas);
		}

		if (borderWidth > 0) {
			borderPaint.setStyle(Paint.Style.STROKE);
			borderPaint.setStrokeWidth(borderWidth);
			borderPaint.setColor(borderColor);
			// A stroke is centred on its path, so insetting by half the width keeps the whole
			// border inside the view.
			bounds.inset(borderWidth / 2f, borderWidth / 2f);
			canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, borderPaint);
		}
	}
}
