/*
 * Pairs a replaceable texture region with the position and size kept by ScreenObject, passing x,
 * y, w and h to its constructor.
 */
package com.belvemex.solipyramid;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class UiElement extends ScreenObject {

	private TextureRegion mRegion;
	
	public UiElement(TextureRegion region, float x, float y, float w, float h) {
		super(x, y, w, h);
		mRegion = region;
	}
	
	public TextureRegion getRegion(){
		return mRegion;
	}
	
	public void setRegion(TextureRegion region){
		mRegion = region;
	}
}
