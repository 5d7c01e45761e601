package com.dorrevex.homeworkmaster.utils;

public class JsonUtil {

    /**
     * 格式化 json 字符串（按 { [ , 换行缩进，用于打印日志）
     *
     * @param jsonStr 需要格式化的 json 串
     * @return 格式化后的 json 串
     */
    public static String formatJson(String jsonStr) {
        if (null == jsonStr || "".equals(jsonStr)) return "";
        StringBuilder sb = new StringBuilder();
        char last;
        // current starts as NUL so the first character gets a harmless value for last.
        char current = '\0';
        int indent = 0;
        boolean inString = false;
        for (int i = 0; i < jsonStr.length(); i++) {
            last = current;
            current = jsonStr.charAt(i);
            // 字符串内的符号原样输出
            if (inString) {
                sb.append(current);
                if (current == '"' && last != '\\') {
                    inString = false;
                }
                // Resetting current makes the next character see last as NUL, so the quote after
                // an escaped backslash, as in "a\\", still ends the string.
                if (current == '\\' && last == '\\') {
                    // 转义的反斜杠不影响后面的引号判断
                    current = '\0';
                }
                continue;
            }
            switch (current) {
                case '"':
                    inString = true;
                    sb.append(current);
                    break;
                case '{':
                case '[':
                    sb.append(current);
                    sb.append('\n');
                    // Example: {"a":1} becomes {, a newline, four spaces, "a":1, a newline, and }.
                    // Whitespace already in the input passes through default unchanged.
                    indent++;
                    addIndentBlank(sb, indent);
                    break;
                case '}':
                case ']':
                    sb.append('\n');
                    // Unbalanced closers can drive indent below zero; addIndentBlank then adds
                    // nothing.
                    indent--;
                    addIndentBlank(sb, indent);
                    sb.append(current);
                    break;
                case ',':
                    sb.append(current);
                    sb.append('\n');
                    addIndentBlank(sb, indent);
                    break;
                default:
                    sb.append(current);
            }
        }
        return sb.toString();
    }

    /**
     * 添加缩进（每级四个空格）
     */
    private static void addIndentBlank(StringBuilder sb, int indent) {
        for (int i = 0; i < indent; i++) {
            sb.append("    ");
        }
    }

    /**
     * 把 \\uXXXX 形式的 unicode 转成中文等字符
     *
     * @param theString 含 unicode 转义的字符串
     * @return 转换后的字符串
     */
    public static String decodeUnicode(String theString) {
        int len = theString.length();
        StringBuilder outBuffer = new StringBuilder(len);
        int x = 0;
        while (x < len) {
            char aChar = theString.charAt(x++);
            // A backslash as the last character takes the outer else branch and is copied
            // unchanged.
            if (aChar == '\\' && x < len) {
                aChar = theString.charAt(x++);
                if (aChar == 'u' && x + 4 <= len && isHex(theString, x)) {
                    int value = Integer.parseInt(theString.substring(x, x + 4), 16);
                    outBuffer.append((char) value);
                    x += 4;
                } else {
                    // 其他转义（\n、\" 等）保持原样
                    outBuffer.append('\\');
                    outBuffer.append(aChar);
                }
            } else {
                outBuffer.append(aChar);
            }
        }
        return outBuffer.toString();
    }

    private static boolean isHex(String s, int start) {
        for (int i = start; i < start + 4; i++) {
            // digit returns -1 for anything that isn't a base-16 digit.
            if (Character.digit(s.charAt(i), 16) < 0) {
                return false;
            }
        }
        return true;
    }
}
