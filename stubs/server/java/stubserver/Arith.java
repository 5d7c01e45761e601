// Stand-in server: works out simple arithmetic written as text ("3+4=7", "12×3=", "(8-2)÷3=?").
package stubserver;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Arith {

    /** One equation found in a line: the expression, its value, what was written after "=". */
    static final class Check {
        String expression;
        String value;
        /** Null when nothing was written after "=". */
        String given;

        /** "正确", "错误" or "未作答". */
        String verdict() {
            if (given == null) {
                return "未作答";
            }
            try {
                return new BigDecimal(given).compareTo(new BigDecimal(value)) == 0 ? "正确" : "错误";
            } catch (NumberFormatException e) {
                return "错误";
            }
        }

        String corrected() {
            return expression + "=" + value;
        }
    }

    private static final Pattern EQUATION =
            Pattern.compile("([0-9.+\\-*/×÷xX（）() ]*[0-9][0-9.+\\-*/×÷xX（）() ]*)[=＝]\\s*(-?[0-9.]+)?");

    /** The first equation in the text, or null when it has none that can be worked out. */
    static Check find(String text) {
        if (text == null) {
            return null;
        }
        Matcher m = EQUATION.matcher(text);
        while (m.find()) {
            String expr = m.group(1).trim();
            if (!expr.matches(".*[+\\-*/×÷xX].*")) {
                continue;
            }
            try {
                Check c = new Check();
                c.expression = expr.replace(" ", "");
                c.value = format(eval(c.expression));
                c.given = m.group(2);
                return c;
            } catch (RuntimeException e) {
                // not an expression this helper can work out; look further
            }
        }
        return null;
    }

    static String format(double v) {
        if (Math.abs(v - Math.rint(v)) < 1e-9) {
            return String.valueOf((long) Math.rint(v));
        }
        return new BigDecimal(v).setScale(4, java.math.RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    static double eval(String s) {
        Parser p = new Parser(s.replace('（', '(').replace('）', ')').replace('×', '*').replace('x', '*')
                .replace('X', '*').replace('÷', '/'));
        double v = p.sum();
        if (p.pos != p.s.length()) {
            throw new IllegalArgumentException("unexpected " + p.s.charAt(p.pos));
        }
        return v;
    }

    private static final class Parser {
        final String s;
        int pos;

        Parser(String s) {
            this.s = s;
        }

        double sum() {
            double v = product();
            while (pos < s.length() && (s.charAt(pos) == '+' || s.charAt(pos) == '-')) {
                char op = s.charAt(pos++);
                double r = product();
                v = op == '+' ? v + r : v - r;
            }
            return v;
        }

        double product() {
            double v = factor();
            while (pos < s.length() && (s.charAt(pos) == '*' || s.charAt(pos) == '/')) {
                char op = s.charAt(pos++);
                double r = factor();
                if (op == '/' && r == 0) {
                    throw new ArithmeticException("division by zero");
                }
                v = op == '*' ? v * r : v / r;
            }
            return v;
        }

        double factor() {
            if (pos < s.length() && s.charAt(pos) == '-') {
                pos++;
                return -factor();
            }
            if (pos < s.length() && s.charAt(pos) == '(') {
                pos++;
                double v = sum();
                if (pos >= s.length() || s.charAt(pos) != ')') {
                    throw new IllegalArgumentException("missing )");
                }
                pos++;
                return v;
            }
            int start = pos;
            while (pos < s.length() && (Character.isDigit(s.charAt(pos)) || s.charAt(pos) == '.')) {
                pos++;
            }
            return Double.parseDouble(s.substring(start, pos));
        }
    }
}
