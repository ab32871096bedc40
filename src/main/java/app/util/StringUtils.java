/*
 * String helpers for emptiness checks, code point length and trimming. trimChars strips both ends
 * by running the start trim and then the end trim. A null character set means whitespace as
 * Character.isWhitespace defines it, while an empty set leaves the string unchanged.
 */
package app.util;

import android.text.TextUtils;

public class StringUtils {

    public static int codePointLength(String text) {
        // Counts code points, so a surrogate pair such as an emoji counts as one; null and empty
        // input give 0.
        return TextUtils.isEmpty(text) ? 0 : text.codePointCount(0, text.length());
    }

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static String trim(String str) {
        return trimChars(str, null);
    }

    public static String trimChars(String str, String characters) {
        return isEmpty(str) ? str : trimEndChars(trimStartChars(str, characters), characters);
    }

    public static String trimEndChars(String str, String characters) {
        if (str == null || str.length() == 0) {
            return str;
        }
        int end = str.length();
        if (characters != null) {
            if (characters.isEmpty()) {
                return str;
            }
            // Example: "xxabx" with characters "x" stops at 'b', giving "xxab", and the start trim
            // then gives "ab".
            while (end != 0 && characters.indexOf(str.charAt(end - 1)) != -1) {
                end--;
            }
            return str.substring(0, end);
        }
        while (end != 0 && Character.isWhitespace(str.charAt(end - 1))) {
            end--;
        }
        return str.substring(0, end);
    }

    public static String trimStartChars(String str, String characters) {
        if (str == null || str.length() == 0) {
            return str;
        }
        int start = 0;
        int length = str.length();
        if (characters != null) {
            if (characters.isEmpty()) {
                return str;
            }
            while (start != length && characters.indexOf(str.charAt(start)) != -1) {
                start++;
            }
            return str.substring(start);
        }
        while (start != length && Character.isWhitespace(str.charAt(start))) {
            start++;
        }
        return str.substring(start);
    }
}
