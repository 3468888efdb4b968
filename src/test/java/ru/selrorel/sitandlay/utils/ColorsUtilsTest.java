/*
 * Checks convertLegacyColors. Every colour and format code is converted with either prefix and in
 * either case. Existing tags and any non-code text pass through unchanged.
 */
package ru.selrorel.sitandlay.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static ru.selrorel.sitandlay.utils.ColorsUtils.convertLegacyColors;

import java.util.List;

import org.junit.jupiter.api.Test;

class ColorsUtilsTest {

    @Test
    void convertsEveryCodeWithEitherPrefixAndCase() {
        assertEquals("<black><dark_blue><dark_green><dark_aqua><dark_red><dark_purple><gold><gray>"
                + "<dark_gray><blue><green><aqua><red><light_purple><yellow><white>",
                convertLegacyColors("&0&1&2&3&4&5&6&7&8&9&a&b&c&d&e&f"));
        // "&A" and "§C" show that uppercase letters map to the same tags as lowercase ones.
        assertEquals("<red>Hi <red>you <green>and <green>me", convertLegacyColors("&cHi §Cyou §aand &Ame"));
    }

    @Test
    void convertsFormatCodesAndReset() {
        assertEquals("<obfuscated><bold><strikethrough><underlined><italic><reset>x",
                convertLegacyColors("&k§L&M§n&O&rx"));
        // The existing tags stay as they are and only "&l" is rewritten.
        assertEquals("<gold><bold>Bold</gold>", convertLegacyColors("<gold>&lBold</gold>"));
    }

    @Test
    void leavesOtherTextUnchanged() {
        // This covers an empty string, '&' followed by a space, unknown letters z and g, and a
        // trailing '&' with nothing after it.
        for (final String text : List.of("", "plain text", "<red>Tag</red>", "Tom & Jerry", "&z §g", "end&")) {
            assertEquals(text, convertLegacyColors(text));
        }
    }
}
