/*
 * Rewrites legacy '&' or '§' formatting codes as angle-bracket tags. A regex finds each code, and
 * its letter is looked up in two parallel tables.
 */
package ru.selrorel.sitandlay.utils;

import java.util.regex.Pattern;

public final class ColorsUtils {

    /**
     * Matching ignores case, so '§L' matches. The range k-o plus r gives exactly the six format
     * letters that CODES holds after the sixteen colour digits.
     */
    private static final Pattern LEGACY_CODE = Pattern.compile("[&§]([0-9a-fk-or])", Pattern.CASE_INSENSITIVE);
    /**
     * Must stay parallel to TAGS, since a letter's index here picks its tag. For example, 'c' is
     * at index 12, which gives TAGS[12], "red".
     */
    private static final String CODES = "0123456789abcdefklmnor";
    private static final String[] TAGS = {
        "black", "dark_blue", "dark_green", "dark_aqua", "dark_red", "dark_purple", "gold", "gray",
        "dark_gray", "blue", "green", "aqua", "red", "light_purple", "yellow", "white",
        "obfuscated", "bold", "strikethrough", "underlined", "italic", "reset"
    };

    public static String convertLegacyColors(final String text) {
        // Only '&' or '§' followed by a known code changes; any other text, tags included, is kept.
        return LEGACY_CODE.matcher(text).replaceAll(match ->
                "<" + TAGS[CODES.indexOf(Character.toLowerCase(match.group(1).charAt(0)))] + ">");
    }

    private ColorsUtils() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
