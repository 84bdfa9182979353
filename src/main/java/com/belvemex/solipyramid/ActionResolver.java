package com.belvemex.solipyramid;

/**
 * This is the interface of the resolver that allows platform-specific code to 
 * be used in the core code.
 */
public interface ActionResolver {
    /**
     * Shows text to the user; duration is passed through unchanged.
     */
    public void showToast(CharSequence text, int duration);
    
    /**
     * Gets the hour in the 24-hour clock format.
     * @return A value between 0 and 23.
     */
    public int getHour();
}
