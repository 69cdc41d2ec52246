/*
 * Static checks of form input, where null is always invalid.
 */
package app.validation;

/** Checks of what the user types into forms. */
public final class Validators {

    /** A name (also an address or a city): at least two characters. */
    public static boolean isValidName(String text) {
        return text != null && text.length() >= 2;
    }

    /** A ten-digit phone number. */
    public static boolean isValidPhone(String text) {
        // matches tests the whole string: exactly ten characters 0 to 9, so spaces or a plus sign
        // fail.
        return text != null && text.matches("\\d{10}");
    }
}
