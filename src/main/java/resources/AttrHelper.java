package resources;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public final class AttrHelper {
    private AttrHelper() {}

    /** The attributes [ids] of [set], through [theme] when there is one. */
    public static TypedArray obtain(Resources r, Resources.Theme theme, AttributeSet set, int[] ids) {
        return theme == null ? r.obtainAttributes(set, ids) : theme.obtainStyledAttributes(set, ids, 0, 0);
    }
}
