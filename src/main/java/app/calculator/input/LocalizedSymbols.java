package app.calculator.input;

import android.content.Context;

import com.daltenia.gallerylocker.hide.photo.video.R;

import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

// Map display strings, e.g. for numbers to Localized forms.
public class LocalizedSymbols {
    // Maps ASCII forms to localized ones; text without an entry stays unchanged.
    public final Map<String, String> symbolMap;

    /**
     * The map reflects the locale and resources at construction and is not refreshed afterwards.
     */
    public LocalizedSymbols(Context context) {
        symbolMap = new HashMap<>();
        Locale actual_locale = context.getResources().getConfiguration().locale;
        // Use Latin digits when use_localized_digits is false and the API allows it;
        // otherwise use the digits of the actual locale.
        final Locale digits_locale =
                (CompatUtils.hasStatusBarApi() && !context.getResources().getBoolean(R.bool.use_localized_digits))
                        ? new Locale.Builder().setLocale(actual_locale).setUnicodeLocaleKeyword("nu",
                        "latn").build()
                        : actual_locale;
        // hasStatusBarApi() always returns true, so only use_localized_digits decides; "nu-latn"
        // selects Latin digits.
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(digits_locale);
        char zeroDigit = symbols.getZeroDigit();
        // Only the decimal separator is mapped; grouping separators get no entry.
        symbolMap.put(".", String.valueOf(symbols.getDecimalSeparator()));
        // Assumes the ten digits follow the zero digit as consecutive code points: with zero
        // U+0660, "3" maps to U+0663.
        for (int i = 0; i <= 9; i++) {
            symbolMap.put(Integer.toString(i), String.valueOf((char) (zeroDigit + i)));
        }
        // Translate operator names.
        symbolMap.put("/", context.getString(R.string.op_div));
        symbolMap.put("*", context.getString(R.string.op_mul));
        symbolMap.put("-", context.getString(R.string.op_sub));
        // Function names and infinity.
        symbolMap.put("cos", context.getString(R.string.fun_cos));
        symbolMap.put("ln", context.getString(R.string.fun_ln));
        symbolMap.put("log", context.getString(R.string.fun_log));
        symbolMap.put("sin", context.getString(R.string.fun_sin));
        symbolMap.put("tan", context.getString(R.string.fun_tan));
        symbolMap.put("Infinity", context.getString(R.string.inf));
    }

    /**
     * Transform input to representation in locale-specific form.
     */
    public String toLocalized(String input) {
        String result = input;
        // Entries are applied one after another in HashMap order, which is unspecified. Each
        // replace covers every occurrence.
        for (Map.Entry<String, String> entry : symbolMap.entrySet()) {
            result = result.replace(entry.getKey(), entry.getValue());
        }
        return result;
    }

    /**
     * Transform input in localized form to ASCII.
     */
    public String toAscii(String input) {
        String result = input;
        // This reverses toLocalized: each localized value becomes its ASCII key, again in HashMap
        // order.
        for (Map.Entry<String, String> entry : symbolMap.entrySet()) {
            result = result.replace(entry.getValue(), entry.getKey());
        }
        return result;
    }
}
