/*
 * Rebuilds the rating bar's layered progress drawable at construction, turning each layer into a
 * shape painted with a horizontally repeating bitmap shader. tileProgressDrawable walks the
 * layers, and createTile rasterises each one and records its width in tileWidth. onMeasure then
 * uses that width to size the bar as one tile per star. Layer ids are copied over, so the progress
 * layers can still be found by id.
 */
package com.brasanix.PFCharacterSheet.customviews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatRatingBar;

/**
 * RatingBar whose progress drawable layers may be vector drawables: each layer is rendered
 * once to a bitmap and repeated for every star (the platform only tiles bitmaps).
 */
public class SvgRatingBar extends AppCompatRatingBar {

    /**
     * This is the width in pixels of the last layer turned into a tile. It stays 0 when no layer
     * could be rasterised, and then onMeasure keeps the size from super.
     */
    private int tileWidth;

    public SvgRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        tileProgressDrawable();
    }

    public SvgRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tileProgressDrawable();
    }

    private void tileProgressDrawable() {
        Drawable drawable = getProgressDrawable();
        if (drawable instanceof LayerDrawable) {
            LayerDrawable layers = (LayerDrawable) drawable;
            int count = layers.getNumberOfLayers();
            Drawable[] tiles = new Drawable[count];
            for (int i = 0; i < count; i++) {
                int id = layers.getId(i);
                // Only the progress and secondary progress layers are wrapped in a ClipDrawable,
                // so they fill in with the rating; other layers are drawn whole.
                tiles[i] = createTile(layers.getDrawable(i),
                        id == android.R.id.progress || id == android.R.id.secondaryProgress);
            }
            LayerDrawable tiled = new LayerDrawable(tiles);
            for (int i = 0; i < count; i++) {
                // The new LayerDrawable starts without ids, so copying them keeps each index
                // reachable by its old id.
                tiled.setId(i, layers.getId(i));
            }
            setProgressDrawable(tiled);
        }
    }

    private Drawable createTile(Drawable drawable, boolean clip) {
        // One level of DrawableWrapper is unwrapped so that the inner drawable is the one
        // rasterised; a wrapper without an inner drawable is kept as is.
        if (drawable instanceof DrawableWrapper && ((DrawableWrapper) drawable).getDrawable() != null) {
            drawable = ((DrawableWrapper) drawable).getDrawable();
        }
        Bitmap bitmap = null;
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else if (drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                    Bitmap.Config.ARGB_8888);
            drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
            drawable.draw(new Canvas(bitmap));
        }
        if (bitmap != null) {
            ShapeDrawable shape = new ShapeDrawable(new RectShape());
            // REPEAT along x draws the tile again for each star across the bounds, while CLAMP
            // along y stretches the edge row instead of repeating vertically.
            shape.getPaint().setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP));
            shape.setIntrinsicWidth(bitmap.getWidth());
            shape.setIntrinsicHeight(bitmap.getHeight());
            tileWidth = bitmap.getWidth();
            drawable = shape;
        }
        return clip ? new ClipDrawable(drawable, Gravity.START, ClipDrawable.HORIZONTAL) : drawable;
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (tileWidth > 0) {
            // The width is one tile per star, limited by the parent's spec: a 48 px tile and 5
            // stars ask for 240 px. The height from super is kept.
            setMeasuredDimension(resolveSizeAndState(tileWidth * getNumStars(), widthMeasureSpec, 0),
                    getMeasuredHeight());
        }
    }
}
