package app.helpers;

public final class TextHelper {

    public static StringBuilder builderOf(char c) {
        return new StringBuilder().append(c);
    }
}
