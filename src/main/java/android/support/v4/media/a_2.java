package android.support.v4.media;

/** The app's own code that R8 outlined into this package. */
public final class a_2 {

    public static StringBuilder s(String str) {
        return new StringBuilder(str);
    }
}
