package app.calculator.input;

import android.text.SpannableStringBuilder;

/*
 * Editable expression text. Text appended at the end is converted to ASCII,
 * adjusted, and stored again in localized form.
 */
public class ExpressionEditable extends SpannableStringBuilder {
    public final LocalizedSymbols symbols;
    public boolean userEdited;

    public ExpressionEditable(CharSequence input, LocalizedSymbols symbols,
                              boolean userEdited) {
        super(input);
        this.symbols = symbols;
        this.userEdited = userEdited;
    }

    /**
     * Appended text is converted to ASCII first, so single-character operator checks see '*', '/',
     * '+' and '.' whatever the locale shows.
     */
    @Override
    public SpannableStringBuilder replace(int start, int end,
                                          CharSequence newText, int tbStart, int tbEnd) {
        // Only text appended at the end is processed; other edits pass through.
        if (start == length() && end == length()) {
            String newString = symbols.toAscii(newText.subSequence(tbStart, tbEnd).toString());
             if (newString.length() == 1) {
                String oldString = symbols.toAscii(this.toString());
                char newChar = newString.charAt(0);
                switch (newChar) {
                    case '*':
                    case '/':
                    case '+': // Replace any trailing operators with the new one.
                        if (start != 0) {
                            final String operators = "+-*/";
                            // Walks back over every trailing ASCII operator: appending '*' to
                            // "12+-" moves start from 4 to 2, giving "12*". '-' has no case here,
                            // so "5*" then "-" stays "5*-".
                            while (start > 0
                                    && operators.indexOf(oldString.charAt(start-1)) != -1)
                                start--;
                        }
                        break;
                    case '.':
                        int dot = oldString.lastIndexOf('.');
                        // A number takes one point: a second one in the number being typed is
                        // dropped.
                        if (userEdited && dot != -1 && oldString.substring(dot).matches("[.0-9]*")) {
                            return this;
                        }
                        break;
                }
             }
             // An empty append leaves userEdited unchanged.
             if (!userEdited && newString.length() > 0) {
                // The first entry replaces the initial content.
                userEdited = true;
                // For example, initial "0" followed by a typed "7" yields "7", not "07".
                start = 0;
            }
            // The appended text is stored in localized form.
            newString = symbols.toLocalized(newString);
            return super.replace(start, end, newString, 0,
                    newString.length());
        }
        // Any edit other than an append at the end counts as user editing, including deletions.
        userEdited = true;
        return super.replace(start, end, newText, tbStart, tbEnd);
    }
}
