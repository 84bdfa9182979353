/*
 * Holds named options in a map keyed by each option's name, keeping the order they were added for
 * listing. Adding an option under a name already present replaces the earlier one.
 */
package com.belvemex.solipyramid;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class Settings {
    public static boolean SelectionEnabled = true;
    public static boolean DraggingEnabled = false;

    private final Map<String, Option> mOptions = new LinkedHashMap<String, Option>();

    public void add(Option o)
    {
        mOptions.put(o.getName(), o);
    }

    public void remove(String optionName)
    {
        mOptions.remove(optionName);
    }

    public boolean isEnabled(String optionName)
    {
        Option o = mOptions.get(optionName);
        // An unknown name reads as disabled instead of failing.
        return (o != null && o.isEnabled());
    }

    public Option getOption(String name)
    {
        return mOptions.get(name);
    }

    public ArrayList<Option> getAllOptions()
    {
        return new ArrayList<Option>(mOptions.values());
    }
}
