package com.meldazo.ccdemo.util;

/**
 * The base layer's string checks, and the unescaping of server answers written with \\uXXXX
 * escapes.
 */
public class AbStrUtil extends com.meldazo.base.util.AbStrUtil {

    /**
     * Replaces each \\uXXXX escape by its character; other text is kept.
     */
    public static String decodeUnicode(String s) {
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\\' && i + 5 < s.length() && s.charAt(i + 1) == 'u') {
                try {
                    sb.append((char) Integer.parseInt(s.substring(i + 2, i + 6), 16));
                    i += 5;
                    continue;
                } catch (NumberFormatException ignored) {
                }
            }
            sb.append(c);
        }
        return sb.toString();
    }
}
