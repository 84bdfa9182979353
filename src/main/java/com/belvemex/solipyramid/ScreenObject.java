/*
 * Keeps an object's position in table cells together with a pixel rectangle made by multiplying
 * that position by the game's current cell size. Both setters update the two together, so objects
 * should be moved through them and not by editing the vector that getPosition returns.
 */
package com.belvemex.solipyramid;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class ScreenObject {
    private final Vector2 mPosition;
    private final Rectangle mBounds;

    public ScreenObject(float x, float y, float w, float h)
    {
        this(x, y, w, h, false);
    }

    /**
     * When the flag is true, width and height are taken as pixels, but x and y are still scaled
     * from cells. With 32-pixel cells, (2, 3, 64, 96, true) gives a rectangle at (64, 96) that is
     * 64 by 96.
     */
    public ScreenObject(float x, float y, float w, float h, boolean overridePosDimensionsWithPixels)
    {
        mPosition = new Vector2(x,y);

        if(overridePosDimensionsWithPixels)
            mBounds = new Rectangle(SoliPyramidGame.CELL_SIZE_X * x, SoliPyramidGame.CELL_SIZE_Y * y, w, h);
        else
            mBounds = new Rectangle(SoliPyramidGame.CELL_SIZE_X * x, SoliPyramidGame.CELL_SIZE_Y * y,
                    SoliPyramidGame.CELL_SIZE_X * w, SoliPyramidGame.CELL_SIZE_Y * h);
    }

    /**
     * Only the rectangle's corner moves; its size stays as it was built.
     */
    public void setPosition(Vector2 newPos)
    {
        mPosition.set(newPos);
        mBounds.setX(newPos.x * SoliPyramidGame.CELL_SIZE_X);
        mBounds.setY(newPos.y * SoliPyramidGame.CELL_SIZE_Y);
    }

    public void setPosition(float x, float y)
    {
        mPosition.set(x, y);
        mBounds.setX(SoliPyramidGame.CELL_SIZE_X * x);
        mBounds.setY(SoliPyramidGame.CELL_SIZE_Y * y);
    }

    public Vector2 getPosition()
    {
        return mPosition;
    }

    public float getPositionX()
    {
        return mPosition.x;
    }

    public float getPositionY()
    {
        return mPosition.y;
    }

    public Rectangle getBounds()
    {
        return mBounds;
    }

    public float getBoundsX()
    {
        return mBounds.x;
    }

    public float getBoundsY()
    {
        return mBounds.y;
    }

    public float getBoundsW()
    {
        return mBounds.width;
    }

    public float getBoundsH(){
        return mBounds.height;
    }
}
