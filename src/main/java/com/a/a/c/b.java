package com.a.a.c;

import android.opengl.GLES10;

import com.a.a.b.a.i;

public final class b {

	private b(){}

	private static final int a = 2048;
	private static com.a.a.b.a.f b;
	static{
		final int[] maxTextureSize = new int[1];
		// The decode limit is the GPU's maximum texture size, but never below 2048; a 1024 limit
		// still gives 2048x2048.
		GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxTextureSize, 0);
		int maxBitmapDimension = Math.max(maxTextureSize[0], a);
		b = new com.a.a.b.a.f(maxBitmapDimension, maxBitmapDimension);
	}

	private static int a(int width, int height, int sampleSize, boolean isPowerOf2Scaling) {
		// Grow the sample size until the sampled image fits within the maximum bitmap size.

		int targetWidth = b.a();
		int targetHeight = b.b();
		// sampleSize must be at least 1, or the division fails or the loop never ends.
		while (width / sampleSize > targetWidth || height / sampleSize > targetHeight) {
			if (isPowerOf2Scaling) {
				sampleSize = sampleSize * 2;
			} else {
				sampleSize++;
			}
		}
		return sampleSize;
	}
	public static int a(com.a.a.b.a.f srcSize) {	
		int width = srcSize.a(); 
		int height = srcSize.b();
		int targetWidth = b.a();
		int targetHeight = b.b();
		int widthScale = (int) Math.ceil((float) width / targetWidth);
		int heightScale = (int) Math.ceil((float) height / targetHeight);
		return Math.max(widthScale, heightScale);
	}

	public static int a(com.a.a.b.a.f srcSize, com.a.a.b.a.f targetSize, i viewScaleType, boolean powerOf2) {
		final int srcWidth = srcSize.a();
		final int srcHeight = srcSize.b();
		final int targetWidth = targetSize.a();
		final int targetHeight = targetSize.b();

		int scale = 1;
		switch (viewScaleType) {
		case FIT_INSIDE:
			if (powerOf2) {
				final int halfWidth = srcWidth / 2;
				final int halfHeight = srcHeight / 2;
				// Halving first keeps the decoded image at least as large as the target; for
				// example, 4000x3000 into 1000x1000 stops at 2, giving 2000x1500.
				while ((halfWidth / scale) > targetWidth || (halfHeight / scale) > targetHeight) {
					scale *= 2;
				}
			} else {
				scale = Math.max(srcWidth / targetWidth, srcHeight / targetHeight);
			}
			break;
		case CROP:
			if (powerOf2) {
				final int halfWidth = srcWidth / 2;
				final int halfHeight = srcHeight / 2;
				// Doubles only while both sides exceed the target, so the shorter side still
				// covers it.
				while ((halfWidth / scale) > targetWidth && (halfHeight / scale) > targetHeight) {
					scale *= 2;
				}
			} else {
				scale = Math.min(srcWidth / targetWidth, srcHeight / targetHeight);
			}
			break;
		}

		// Integer division gives 0 when the source is smaller than the target.
		if (scale < 1) {
			scale = 1;
		}
		scale = a(srcWidth, srcHeight, scale, powerOf2);
		return scale;
	}

	public static com.a.a.b.a.f a(com.a.a.b.e.a viewAware, com.a.a.b.a.f maxImageSize) {
		int width = viewAware.a();
		if (width <= 0) width = maxImageSize.a();

		int height = viewAware.b();
		if (height <= 0) height = maxImageSize.b();

		return new com.a.a.b.a.f(width, height);
	}

	public static float b(com.a.a.b.a.f srcSize, com.a.a.b.a.f targetSize, i viewScaleType, boolean stretch) {
		final int srcWidth = srcSize.a();
		final int srcHeight = srcSize.b();
		final int targetWidth = targetSize.a();
		final int targetHeight = targetSize.b();

		final float widthScale = (float) srcWidth / targetWidth;
		final float heightScale = (float) srcHeight / targetHeight;

		int destWidth;
		int destHeight;
		if ((viewScaleType == i.FIT_INSIDE && widthScale >= heightScale) || (viewScaleType == i.CROP && widthScale < heightScale)) {
			destWidth = targetWidth;
			destHeight = (int) (srcHeight / widthScale);
		} else {
			destWidth = (int) (srcWidth / heightScale);
			destHeight = targetHeight;
		}

		float scale = 1;
		// Without stretch, the image only shrinks, and only when both sides get smaller; the
		// result is destWidth over srcWidth.
		if ((!stretch && destWidth < srcWidth && destHeight < srcHeight) || (stretch && destWidth != srcWidth && destHeight != srcHeight)) {
			scale = (float) destWidth / srcWidth;
		}
		return scale;
	}

}
