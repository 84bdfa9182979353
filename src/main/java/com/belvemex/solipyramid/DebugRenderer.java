/*
 * Draws debug outlines with a ShapeRenderer over the table's deck and cards each frame. The full
 * deck's bounds are always outlined, then selected pyramid cards and a selected top support-deck
 * card are outlined in blue, and the color is reset to white for the next frame.
 */
package com.belvemex.solipyramid;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import java.util.List;

public class DebugRenderer {

    private final Deck mFullDeck;
    private Card mSupportDeckCard;
    private final List<Card> mPyramid;

    private final ShapeRenderer mShapeRenderer;

    private final Table mTable;

    public DebugRenderer(Table table) {
        mTable = table;
        mShapeRenderer = new ShapeRenderer();

        mFullDeck = mTable.getFullDeck();
        mPyramid = mTable.getPyramid();
    }

    public void render(float deltaTime) {
        mShapeRenderer.begin(ShapeRenderer.ShapeType.Line);

        // Draw fulldeck
        mShapeRenderer.rect(mFullDeck.getBoundsX(), mFullDeck.getBoundsY(),
                mFullDeck.getBoundsW(), mFullDeck.getBoundsH());
        // Blue is set after the deck outline, so the deck is drawn in the white restored at the
        // end of the previous frame.
        mShapeRenderer.setColor(Color.BLUE);

        for (Card c : mPyramid) {
            if (c.isSelected()) {
                mShapeRenderer.rect(c.getBoundsX(), c.getBoundsY(),
                        c.getBoundsW(), c.getBoundsH());
            }
        }

        // Read again each frame because the top support card changes; it is null when that deck is
        // empty.
        mSupportDeckCard = mTable.peekSupportDeckFirstCard();
        if (mSupportDeckCard != null && mSupportDeckCard.isSelected()) {
            mShapeRenderer.rect(mSupportDeckCard.getBoundsX(),
                    mSupportDeckCard.getBoundsY(), mSupportDeckCard.getBoundsW(),
                    mSupportDeckCard.getBoundsH());
        }
        mShapeRenderer.setColor(Color.WHITE);

        mShapeRenderer.end();
    }

}
