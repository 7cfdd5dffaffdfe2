/*
 * Works out how far images are subsampled when decoded and how much they are scaled when shown,
 * capped by a square size limit read from OpenGL once when the class loads. The sample-size method
 * picks a divisor from the source size, the target size and the scale type, then passes it to
 * considerMaxTextureSize so the decoded result never exceeds that limit. A second method gives the
 * divisor needed for the limit alone. Another fills in a target size, and a float method gives the
 * display scale.
 */
package com.a.a.c;

import android.opengl.GLES10;

import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

public final class b {

	private b(){}

	/**
	 * Floor for the limit, used when the GL query reports a smaller value, including zero.
	 */
	private static final int DEFAULT_MAX_BITMAP_DIMENSION = 2048;
	private static ImageSize maxBitmapSize;
	static{
		final int[] maxTextureSize = new int[1];
		GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxTextureSize, 0);
		// Taking the larger value keeps the limit at 2048 or more; for example, a query result of
		// 4096 gives a 4096x4096 limit.
		int maxBitmapDimension = Math.max(maxTextureSize[0], DEFAULT_MAX_BITMAP_DIMENSION);
		maxBitmapSize = new ImageSize(maxBitmapDimension, maxBitmapDimension);
	}

	/**
	 * With a 2048 limit, a 5000-wide image at sample 1 doubles to 4 under power-of-2 scaling
	 * (5000/2 = 2500 > 2048), or steps to 3 otherwise.
	 */
	private static int considerMaxTextureSize(int width, int height, int sampleSize, boolean isPowerOf2Scaling) {
		// Grow the sample size until the sampled image fits within the maximum bitmap size.

		int targetWidth = maxBitmapSize.getWidth();
		int targetHeight = maxBitmapSize.getHeight();
		while (width / sampleSize > targetWidth || height / sampleSize > targetHeight) {
			if (isPowerOf2Scaling) {
				sampleSize = sampleSize * 2;
			} else {
				sampleSize++;
			}
		}
		return sampleSize;
	}
	public static int a(ImageSize srcSize) {	
		int width = srcSize.getWidth(); 
		int height = srcSize.getHeight();
		int targetWidth = maxBitmapSize.getWidth();
		int targetHeight = maxBitmapSize.getHeight();
		// The float division with ceil rounds up. For example, 5000x1000 against 2048 gives 3 and
		// 1, so the result is 3.
		int widthScale = (int) Math.ceil((float) width / targetWidth);
		int heightScale = (int) Math.ceil((float) height / targetHeight);
		return Math.max(widthScale, heightScale);
	}

	/**
	 * Example with source 4000x3000 and target 500x500. FIT_INSIDE gives 4 with power-of-2 scaling
	 * and max(8,6) = 8 without it. CROP gives 4 and min(8,6) = 6.
	 */
	public static int a(ImageSize srcSize, ImageSize targetSize, ViewScaleType viewScaleType, boolean powerOf2) {
		final int srcWidth = srcSize.getWidth();
		final int srcHeight = srcSize.getHeight();
		final int targetWidth = targetSize.getWidth();
		final int targetHeight = targetSize.getHeight();

		int scale = 1;
		switch (viewScaleType) {
		case FIT_INSIDE:
			if (powerOf2) {
				final int halfWidth = srcWidth / 2;
				final int halfHeight = srcHeight / 2;
				// Halving first means the loop stops one doubling early, so each side stays at
				// least as large as the target.
				while ((halfWidth / scale) > targetWidth || (halfHeight / scale) > targetHeight) {
					scale *= 2;
				}
			} else {
				// Integer division throws if a target side is 0; this happens only here and at the
				// CROP branch, not in the power-of-2 loops.
				scale = Math.max(srcWidth / targetWidth, srcHeight / targetHeight);
			}
			break;
		case CROP:
			if (powerOf2) {
				final int halfWidth = srcWidth / 2;
				final int halfHeight = srcHeight / 2;
				// Uses && instead of ||, so it stops once either side would fall to the target,
				// and the shorter side still covers it when cropped.
				while ((halfWidth / scale) > targetWidth && (halfHeight / scale) > targetHeight) {
					scale *= 2;
				}
			} else {
				scale = Math.min(srcWidth / targetWidth, srcHeight / targetHeight);
			}
			break;
		}

		// A source smaller than the target gives 0 from the integer division; this raises it to 1,
		// the smallest valid divisor.
		if (scale < 1) {
			scale = 1;
		}
		scale = considerMaxTextureSize(srcWidth, srcHeight, scale, powerOf2);
		return scale;
	}

	public static ImageSize a(ImageAware viewAware, ImageSize maxImageSize) {
		int width = viewAware.getWidth();
		if (width <= 0) width = maxImageSize.getWidth();

		int height = viewAware.getHeight();
		if (height <= 0) height = maxImageSize.getHeight();

		return new ImageSize(width, height);
	}

	/**
	 * For source 1000x500 and target 200x200 with FIT_INSIDE, the scales are 5 and 2.5, giving a
	 * 200x100 result and a return value of 0.2.
	 */
	public static float b(ImageSize srcSize, ImageSize targetSize, ViewScaleType viewScaleType, boolean stretch) {
		final int srcWidth = srcSize.getWidth();
		final int srcHeight = srcSize.getHeight();
		final int targetWidth = targetSize.getWidth();
		final int targetHeight = targetSize.getHeight();

		final float widthScale = (float) srcWidth / targetWidth;
		final float heightScale = (float) srcHeight / targetHeight;

		int destWidth;
		int destHeight;
		if ((viewScaleType == ViewScaleType.FIT_INSIDE && widthScale >= heightScale) || (viewScaleType == ViewScaleType.CROP && widthScale < heightScale)) {
			destWidth = targetWidth;
			destHeight = (int) (srcHeight / widthScale);
		} else {
			destWidth = (int) (srcWidth / heightScale);
			destHeight = targetHeight;
		}

		float scale = 1;
		// Without stretch, the scale changes only when both sides shrink, so smaller images keep
		// 1. With stretch, the scale changes whenever both sides differ from the source.
		if ((!stretch && destWidth < srcWidth && destHeight < srcHeight) || (stretch && destWidth != srcWidth && destHeight != srcHeight)) {
			scale = (float) destWidth / srcWidth;
		}
		return scale;
	}

}
