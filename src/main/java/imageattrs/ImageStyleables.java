package imageattrs;

/** The image attributes: android:src, srcCompat, tint and tintMode. */
public final class ImageStyleables {
    private ImageStyleables() {}

    public static final int[] IMAGE_VIEW = androidx.appcompat.R.styleable.AppCompatImageView;
}
