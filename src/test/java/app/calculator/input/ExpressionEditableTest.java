/*
 * Checks how ExpressionEditable changes its text as keys are appended one by one.
 */
package app.calculator.input;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExpressionEditableTest {

    /**
     * Builds the text from initial and the userEdited flag, appends each key in order and returns
     * the resulting string.
     */
    private static String type(String initial, boolean userEdited, String... keys) {
        ExpressionEditable text = new ExpressionEditable(initial,
                new LocalizedSymbols(RuntimeEnvironment.getApplication()), userEdited);
        for (String key : keys) {
            text.append(key);
        }
        return text.toString();
    }

    @Test
    public void theFirstKeyReplacesTheShownResult() {
        assertEquals("7", type("0", false, "7"));
    }

    @Test
    public void anOperatorReplacesTheTrailingOperatorsAndIsShownLocalized() {
        // Here +, then -, then * each replace the operator before, leaving only × after 12.
        assertEquals("12×", type("", true, "1", "2", "+", "-", "*"));
        assertEquals("8÷2", type("", true, "8", "/", "2"));
    }

    @Test
    public void aNumberTakesOnePoint() {
        // The second point after 1.5 is dropped, while the 2.5 after the operator gets a point of
        // its own.
        assertEquals("1.5+2.5", type("", true, "1", ".", "5", ".", "+", "2", ".", "5"));
    }
}
