/*
 * Shows a drawable fitted and centred in the view, then lets the user drag it, pinch-zoom it and
 * double-tap to zoom in or reset, all by editing one image matrix. The first fit runs in
 * initializeImage once both a drawable and a non-zero view size are known, whichever arrives last,
 * and it stores the fitted matrix and scale as the reset and clamping reference. The touch
 * listener changes mMatrix from a snapshot taken at gesture start, uses mStart and mMid as anchors
 * and applies the result after each event.
 */
package com.garvebex.ui.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;

public class ZoomImageView extends ImageView {
	private static final String TAG = ZoomImageView.class.getSimpleName();
	private static final boolean DEBUG = false;
	
	private static final int STATE_NONE = 0;
	private static final int STATE_DRAG = 1;
	private static final int STATE_ZOOM = 2;
	
	/**
	 * Finger spacing when the pinch began; each move scales the snapshot by newDist / mOldDist.
	 */
	private float mOldDist = 1.0f;
	private int mode = STATE_NONE;
	private int mOriginalImageHeight, mOriginalImageWidth;
	private float mInitialX, mInitialY;
	private int mParentViewHeight, mParentViewWidth;
	/**
	 * Scale that fits the whole image in the view; zoom decisions compare the matrix scale against
	 * it.
	 */
	private float mInitialFittingScale;

	/**
	 * Stays true after the first fit, so later setImage calls don't re-fit; only onSizeChanged
	 * does.
	 */
	private boolean mIsImageInit = false;
	private PointF mStart = new PointF();
	private PointF mMid = new PointF();
	/**
	 * Fitted matrix kept so a double-tap or an under-fit zoom can snap back to it.
	 */
	private Matrix mInitalMatrix = new Matrix();
	private Matrix mMatrix = new Matrix();
	/**
	 * Matrix at gesture start; drag and zoom rebuild from it on each move so changes don't
	 * accumulate.
	 */
	private Matrix mSavedMatrix = new Matrix();
	

	public ZoomImageView(Context context) {
		super(context);
		init(context);
	}

	public ZoomImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public ZoomImageView(Context context, AttributeSet attrs) {
		this(context,attrs,0);
	}

	/**
	 * MATRIX scale type is needed for setImageMatrix to have any effect.
	 */
	private void init(Context context) {
		super.setClickable(true);
		setScaleType(ScaleType.MATRIX);
		setOnTouchListener(new PinchZoomListener());
		
	}
	
	@Override
	public void setImageBitmap(Bitmap bm) {
		super.setImageBitmap(bm);
		
		// Before layout the size fields are zero, so fitting is put off until onSizeChanged.
		if(!mIsImageInit && mParentViewWidth != 0 && mParentViewHeight != 0) {
			initializeImage();
		}
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		
		if(!mIsImageInit && mParentViewWidth != 0 && mParentViewHeight != 0) {
			initializeImage();
		}
	}

	@Override
	public void setImageResource(int resId) {
		super.setImageResource(resId);
		
		if(!mIsImageInit && mParentViewWidth != 0 && mParentViewHeight != 0) {
			initializeImage();
		}
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);	

		mParentViewWidth = w;
		mParentViewHeight = h;
		
		// Fits the first time a non-zero size arrives, and refits on any resize from a non-zero
		// size, which throws away the current zoom.
		if ((!mIsImageInit && w != 0 && h != 0) || (oldw != 0 && oldh != 0)) {
			if (getDrawable() != null) {
				initializeImage();
			}
	    }
	}
	
	/**
	 * Example: a 1080x1920 view and a 540x360 image give s1=2, s2≈5.33, scale 2, a 1080x720 image,
	 * mInitialX=0 and mInitialY=(1920-720)/2=600.
	 */
	private void initializeImage() {
		
		mIsImageInit = true;
		// Fresh matrices drop any pan or zoom left over from a previous size.
		mMatrix = new Matrix();
		mSavedMatrix = new Matrix();
		mInitalMatrix = new Matrix();
		
		Drawable originalImg = getDrawable();
		
		mOriginalImageHeight = originalImg.getIntrinsicHeight();
		mOriginalImageWidth = originalImg.getIntrinsicWidth();
		
        float s1 = (float) mParentViewWidth / mOriginalImageWidth;
        float s2 = (float) mParentViewHeight / mOriginalImageHeight;

        mInitialFittingScale = Math.min(s1, s2);
        // Scaled about (0,0), whatever an earlier pinch left in mMid. The translate below does the
        // centring.
        mMatrix.postScale(mInitialFittingScale, mInitialFittingScale);
        
		mInitialX = mParentViewWidth - mInitialFittingScale * mOriginalImageWidth;
		mInitialY = mParentViewHeight - mInitialFittingScale * mOriginalImageHeight;
		
		mInitialX /= 2.0f;
		mInitialY /= 2.0f;
		
		mMatrix.postTranslate(mInitialX, mInitialY);
		mInitalMatrix.set(mMatrix);
        setImageMatrix(mMatrix);
	}

	/**
	 * Runs one gesture at a time through mode: one finger drags, two fingers zoom, and a short tap
	 * may complete a double-tap.
	 */
	private class PinchZoomListener implements OnTouchListener{
		/**
		 * Time and start point of the last tap, kept across taps so doubleClick can pair it with
		 * the next one.
		 */
		private long previousTouchMs;
		private long previousTouchX;
		private long previousTouchY;
		/**
		 * Scratch matrix values shared by the helpers; repositionImage and dragMatrixTranslation
		 * read it, so getValues must fill it before they are called.
		 */
		float[] matrixValues = new float[9];

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Masking strips the pointer-index bits, so second-finger down and up events match
			// their cases.
			switch (event.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
				mSavedMatrix.set(mMatrix);
				mStart.set(event.getX(), event.getY());
				mode = STATE_DRAG;
				
				break;
			case MotionEvent.ACTION_POINTER_DOWN:
				mOldDist = spacing(event);
				
				// A starting spacing above 10 px is required, since a tiny denominator would make
				// newDist / mOldDist jump to a huge scale.
				if(mOldDist > 10) {
					mSavedMatrix.set(mMatrix);
					midPoint(mMid, event);
					mode = STATE_ZOOM;
				}
				break;
			case MotionEvent.ACTION_UP:
				
				mode = STATE_NONE;
				// Movement under 10 px on both axes counts as a tap; doubleClick acts only when it
				// is the second of a pair.
				int xDiff = (int) Math.abs(event.getX() - mStart.x);
			    int yDiff = (int) Math.abs(event.getY() - mStart.y);
			    
			    if(xDiff < 10 && yDiff < 10) {
			    	doubleClick(event);
			    } 
			    
			    // Refreshes matrixValues so the scale check and repositionImage see the matrix
			    // after any double-tap change.
			    mMatrix.getValues(matrixValues);
				
			    // Only an image zoomed past the fit is snapped back into bounds.
			    if (matrixValues[Matrix.MSCALE_X] > mInitialFittingScale || matrixValues[Matrix.MSCALE_Y] > mInitialFittingScale) {
			    	PointF translate = repositionImage();
	    		
			    	if (translate.x != 0 || translate.y != 0) {
			    		mMatrix.postTranslate(translate.x, translate.y);
			    	}
				}
			    // fall through
			case MotionEvent.ACTION_POINTER_UP:
				// When one of two fingers is lifted, continue dragging with the remaining one
				if(event.getPointerCount() == 2) {
					// When one of two fingers lifts, a zoom below the fit resets to the fitted
					// matrix.
					mMatrix.getValues(matrixValues);
					
					if (matrixValues[Matrix.MSCALE_X] < mInitialFittingScale
							|| matrixValues[Matrix.MSCALE_Y] < mInitialFittingScale) {
						mMatrix.set(mInitalMatrix);
					}
					
					mSavedMatrix.set(mMatrix);
										
					// getActionIndex is the lifted finger, so the drag restarts from the remaining
					// finger and the image doesn't jump.
					if(event.getActionIndex() == 0) {
						mStart.set(event.getX(1),event.getY(1));
					} else {
						mStart.set(event.getX(0),event.getY(0));
					}
					
					mode = STATE_DRAG;
				}
				break;
			case MotionEvent.ACTION_MOVE:
				if(mode == STATE_DRAG) {
					// Movement is measured in total from mStart and applied to the snapshot, and
					// matrixValues holds the snapshot, so the clamping measures from the gesture's
					// starting position.
					mMatrix.set(mSavedMatrix);
					
					float dx = event.getX()-mStart.x;
					float dy = event.getY()-mStart.y;
					mMatrix.getValues(matrixValues);
					
					PointF translate = dragMatrixTranslation(dx, dy);
					
					mMatrix.postTranslate(translate.x, translate.y);
				} else if(mode == STATE_ZOOM){
					float newDist = spacing(event);
					if(newDist > 10) {
						mMatrix.set(mSavedMatrix);
						// Example: fingers moving from 200 px to 300 px apart give s=1.5, applied
						// to the snapshot around the pinch midpoint.
						float s = newDist / mOldDist;
						mMatrix.postScale(s, s, mMid.x, mMid.y);
					}
				}
				break;
			}
			// The matrix is applied after every event, and returning true keeps the rest of the
			// gesture coming to this listener.
			setImageMatrix(mMatrix);
			return true;
		}
		
		/**
		 * Computes the translation that keeps a zoomed image inside the view
		 * bounds, or centres it along an axis where it is smaller than the view.
		 */
		private PointF repositionImage() {
			// Example: a 540 px-wide image at scale 4 is 2160 px in a 1080 px view; MTRANS_X 100
			// gives -100 to put the left edge at 0, and MTRANS_X -1500 gives rightMost 660, so
			// +420 to put the right edge at 1080. An axis narrower than the view is centred
			// instead.
			float xTranslate = 0.0f, yTranslate = 0.0f;
			
			if(mOriginalImageWidth * matrixValues[Matrix.MSCALE_X] > mParentViewWidth) {
				float rightMost = matrixValues[Matrix.MTRANS_X] + mOriginalImageWidth * matrixValues[Matrix.MSCALE_X];
				
				if(matrixValues[Matrix.MTRANS_X] > 0) {
					xTranslate = -matrixValues[Matrix.MTRANS_X];
				} else if(rightMost < mParentViewWidth) {
					xTranslate = -(rightMost - mParentViewWidth);
				}
			} else {
				float midDiff = (mParentViewWidth - matrixValues[Matrix.MSCALE_X]*mOriginalImageWidth)/2.0f;
				xTranslate = midDiff - matrixValues[Matrix.MTRANS_X];
			}
			
			if(mOriginalImageHeight*matrixValues[Matrix.MSCALE_Y] > mParentViewHeight) {
				float bottomMost = matrixValues[Matrix.MTRANS_Y] + mOriginalImageHeight * matrixValues[Matrix.MSCALE_Y];
				
				if(matrixValues[Matrix.MTRANS_Y] > 0) {
					yTranslate = -matrixValues[Matrix.MTRANS_Y];
				} else if(bottomMost < mParentViewHeight) {
					yTranslate = -(bottomMost - mParentViewHeight);
				}
			}
			else {
				float midDiff = (mParentViewHeight - matrixValues[Matrix.MSCALE_Y]*mOriginalImageHeight)/2.0f;
				yTranslate = midDiff - matrixValues[Matrix.MTRANS_Y];
			}
			return new PointF(xTranslate,yTranslate);
		}

		/***
	     * To check double clicked or not
	     * @param event
	     * @return
	     */
	    private boolean doubleClick(MotionEvent event) {
	    	
	        // Pairs this tap with the previous one if it comes within the system double-tap
	        // timeout and its start is within 80 px on each axis.
	        boolean isDoubleClick = false;
	        long currentTouch = System.currentTimeMillis();
	        
	        if((currentTouch - previousTouchMs) < ViewConfiguration.getDoubleTapTimeout()){
	            if(Math.abs(mStart.x - previousTouchX) < 80 && Math.abs(mStart.y - previousTouchY) < 80){
	                
	            	isDoubleClick = true;
	                mMatrix.getValues(matrixValues);
	                
	                // Above 1.6 times the fit it resets; otherwise it rescales around the tap to
	                // exactly twice the fit, e.g. current 2 with fit 2 gives factor 2.
	                if (matrixValues[Matrix.MSCALE_X] > mInitialFittingScale*1.6) {
	                	mMatrix.set(mInitalMatrix);
	                } else {
	                	float scale = (2.0f*mInitialFittingScale)/matrixValues[Matrix.MSCALE_X]; 
	                	mMatrix.postScale(scale, scale, event.getX(), event.getY());
	                }
	            }   
	        }
	        
	        // Updated on every tap, so the second tap of a failed pair can start a new pair.
	        previousTouchX = (int) mStart.x;
	        previousTouchY = (int) mStart.y;
	        previousTouchMs = currentTouch;
	        
	        return isDoubleClick;
	    }

	    /**
	     * Returns the part of dx and dy that keeps an edge from moving past the view border; e.g.
	     * MTRANS_X -50 and dx 80 give 50, which puts the left edge at 0. An edge already inside
	     * the view, as in a centred smaller image, blocks movement toward that side.
	     */
	    private PointF dragMatrixTranslation(float dx, float dy) {
	    	float xTranslate = 0.0f, yTranslate = 0.0f;
	    	
	    	if(dx > 0){
	    		float leftMin = matrixValues[Matrix.MTRANS_X];
	    		
	    		if(leftMin <= 0) {
	    			float newX = leftMin + dx;
	    			if(newX <= 0)
	    				xTranslate = dx;
	    			else
	    				xTranslate = -leftMin;
	    		}
	    	}
	    	else{
	    		float rightMin = matrixValues[Matrix.MTRANS_X] + mOriginalImageWidth * matrixValues[Matrix.MSCALE_X];
	    		if(rightMin >= mParentViewWidth) {
	    			float newX = rightMin + dx;
	    			if(newX >= mParentViewWidth) {
	    				xTranslate=dx;
	    			} else {
	    				xTranslate= -(rightMin - mParentViewWidth);
	    			}
	    		}
	    	}
	    	
	    	if(dy < 0){
	    		float bottomMin = matrixValues[Matrix.MTRANS_Y] + mOriginalImageHeight * matrixValues[Matrix.MSCALE_Y];
	    		
	    		if(bottomMin >= mParentViewHeight) {
	    			float newY = bottomMin + dy;
	    			if(newY >= mParentViewHeight) {
	    				yTranslate = dy;
	    			} else {
	    				yTranslate = -(bottomMin - mParentViewHeight);
	    			}
	    		}
	    	}
	    	else{
	    		float topMin = matrixValues[Matrix.MTRANS_Y];
	    		
	    		if(topMin  <= 0) {
	    			float newY = topMin + dy;
	    			if(newY <= 0)
	    				yTranslate = dy;
	    			else
	    				yTranslate = -topMin;
	    		}
	    	}
	    	
	    	return new PointF(xTranslate,yTranslate);
	    }
		
		/**
		 * Distance between the first two pointers.
		 */
		private float spacing(MotionEvent event) {
			// Uses only pointers 0 and 1, so a third finger does not affect the zoom.
			float x = event.getX(0) - event.getX(1);
			float y = event.getY(0) - event.getY(1);
			return (float) Math.sqrt(x * x + y * y);
		}

		/**
		 * Writes into the point passed in, here mMid, which later serves as the pivot for pinch
		 * scaling.
		 */
		private void midPoint(PointF point, MotionEvent event) {
			float x = event.getX(0) + event.getX(1);
			float y = event.getY(0) + event.getY(1);
			point.set(x / 2, y / 2);
		}
	}
}
