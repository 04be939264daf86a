/*
 * Mutable holder of typeface, size, color and background settings for four style slots plus an
 * extra background, with public fields set and read directly. Colors are nullable Integers, so an
 * unset color stays null, while an unset size defaults to 0.
 */
package app.text;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;

public final class TextStyleSet {
    public Typeface primaryTypeface;
    public float primarySize;
    public Integer primaryColor;
    public ColorDrawable primaryBackground;
    public Typeface secondaryTypeface;
    public float secondarySize;
    public Integer secondaryColor;
    public ColorDrawable secondaryBackground;
    public Typeface tertiaryTypeface;
    public float tertiarySize;
    public Integer tertiaryColor;
    public ColorDrawable tertiaryBackground;
    public Typeface quaternaryTypeface;
    public float quaternarySize;
    public Integer quaternaryColor;
    public ColorDrawable quaternaryBackground;
    public ColorDrawable extraBackground;
}
