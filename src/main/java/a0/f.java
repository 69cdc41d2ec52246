package a0;

/** The app's own code that R8 outlined into this package. */
public final class f {

    /** The builder with both parts appended, as a string. */
    public static String n(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
