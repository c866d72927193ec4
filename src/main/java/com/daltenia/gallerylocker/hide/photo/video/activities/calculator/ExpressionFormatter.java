/*
 * Evaluates a calculator formula and reports either a localized result or an error string resource
 * through the callback. evaluate converts the text to ASCII symbols, drops trailing operators and
 * parses the rest by recursive descent: sum handles + and −, product handles × and ÷, and factor
 * handles unary minus, parentheses, named functions and numbers. The parse methods share the
 * expression and pos fields, so evaluate resets pos before each parse.
 */
package com.daltenia.gallerylocker.hide.photo.video.activities.calculator;

import com.daltenia.gallerylocker.hide.photo.video.R;

import java.math.BigDecimal;
import java.math.MathContext;

import app.calculator.input.LocalizedSymbols;

/**
 * Evaluates the typed formula: + − × ÷, decimals, parentheses and sin cos tan ln log. A lone
 * number gives no result; trailing operators are ignored; a missing ")" at the end is accepted.
 */
public class ExpressionFormatter {
    public interface CalculationCallback {
        void onCalculationResult(String formula, String result, int errorResourceId);
    }

    private final LocalizedSymbols symbols;
    private String expression;
    private int pos;

    public ExpressionFormatter(LocalizedSymbols symbols) {
        this.symbols = symbols;
    }

    public void evaluate(CharSequence formula, CalculationCallback callback) {
        String result = null;
        // -1 means no error; it is what the callback gets alongside a result, and also when the
        // formula is a lone number.
        int error = -1;
        // For example "12+3*" becomes "12+3" and "5+-" becomes "5".
        expression = symbols.toAscii(formula.toString()).replaceAll("[-+*/]+$", "");
        // A lone number such as "-3.5", or empty text, skips parsing, so the callback gets a null
        // result and -1.
        if (!expression.matches("-?[0-9.]*")) {
            try {
                pos = 0;
                double value = sum();
                // Leftover text is a syntax error, e.g. "2)": the parse stops after "2", leaving
                // pos at 1 of 2.
                if (pos < expression.length()) throw new NumberFormatException();
                // ln(-1) or 0/0 gives NaN. Finite values round to 12 significant digits: 0.1+0.2
                // gives 0.30000000000000004, printed as "0.3". 1/0 prints "Infinity", which factor
                // can read back.
                if (Double.isNaN(value)) error = R.string.error_nan;
                else result = symbols.toLocalized(Double.isInfinite(value) ? String.valueOf(value)
                        : new BigDecimal(value).round(new MathContext(12)).stripTrailingZeros().toPlainString());
            } catch (RuntimeException e) {
                // Catches the NumberFormatException from parseDouble on empty text (e.g. "*3" or
                // "()") and from an unknown function name.
                error = R.string.error_syntax;
            }
        }
        // Called on every path, including a lone number.
        callback.onCalculationResult(formula.toString(), result, error);
    }

    /**
     * Consumes exactly one matching character; nothing skips spaces, so "2 + 3" fails at the
     * space.
     */
    private boolean eat(char c) {
        if (pos < expression.length() && expression.charAt(pos) == c) {
            pos++;
            return true;
        }
        return false;
    }

    /**
     * Left-associative: "8-3-2" is (8-3)-2 = 3. Because sum calls product, × and ÷ bind tighter.
     */
    private double sum() {
        double value = product();
        while (true) {
            if (eat('+')) value += product();
            else if (eat('-')) value -= product();
            else return value;
        }
    }

    /**
     * "8/4/2" is (8/4)/2 = 1.
     */
    private double product() {
        double value = factor();
        while (true) {
            if (eat('*')) value *= factor();
            else if (eat('/')) value /= factor();
            else return value;
        }
    }

    private double factor() {
        // Recursion allows "--2" = 2, and "-2*3" reads -2 before product multiplies.
        if (eat('-')) return -factor();
        if (eat('(')) {
            double value = sum();
            eat(')');
            return value;
        }
        int start = pos;
        while (pos < expression.length() && Character.isLetter(expression.charAt(pos))) pos++;
        String name = expression.substring(start, pos);
        // "(" must follow the name directly. In "sin 3", no "(" follows and the number scan finds
        // no digits, so parseDouble("sin") fails.
        if (!name.isEmpty() && eat('(')) {
            double arg = sum();
            eat(')');
            // The trig functions take radians; ln is natural and log is base 10.
            switch (name) {
                case "sin": return Math.sin(arg);
                case "cos": return Math.cos(arg);
                case "tan": return Math.tan(arg);
                case "ln": return Math.log(arg);
                case "log": return Math.log10(arg);
                // For example "abc(2)" ends up as a syntax error.
                default: throw new NumberFormatException(name);
            }
        }
        while (pos < expression.length() && (Character.isDigit(expression.charAt(pos)) || expression.charAt(pos) == '.')) pos++;
        // a name without "(" reads as a number only when it is "Infinity", a shown ∞ result
        return Double.parseDouble(expression.substring(start, pos));
    }
}
