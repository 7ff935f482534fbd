// Stand-in for Bukkit's chat colours.
package org.bukkit;

public final class ChatColor {
    public static final String RESET = "\u00a7r";
    public static final String WHITE = "\u00a7f";

    public static String translateAlternateColorCodes(char code, String text) {
        // Uppercase codes stay untranslated here, unlike in Bukkit.
        return text.replaceAll("\\Q" + code + "\\E(?=[0-9a-fk-or])", "\u00a7");
    }

    public static String stripColor(String text) { return text.replaceAll("\u00a7[0-9a-fk-or]", ""); }
}
