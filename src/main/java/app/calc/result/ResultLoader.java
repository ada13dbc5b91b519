package app.calc.result;

import app.math.matrix.Row;
import app.settings2.AppSettings;
import app.token.Token;
import calc.config.EvaluateConfig;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Lists the forms a result can be shown in, for the result popup: the result as it is, then its
 * fraction, mixed fraction, repeating decimal and decimal forms.
 */
public class ResultLoader {

    private final AppSettings settings;

    public ResultLoader(AppSettings settings) {
        this.settings = settings;
    }

    /**
     * The forms of result that exist, in the order above, each once: a form that is missing, that
     * fails to evaluate, or that shows the same row as an earlier one is left out. Each form is worked out on its own copy of config.
     */
    public ArrayList<CalcResult> load(CalcResult result, EvaluateConfig config) {
        ArrayList<CalcResult> forms = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (int form = 0; form < 5; form++) {
            CalcResult candidate;
            try {
                candidate = formOf(result, form, new EvaluateConfig(config));
            } catch (RuntimeException e) {
                continue;
            }
            if (candidate != null && seen.add(keyOf(candidate))) {
                forms.add(candidate);
            }
        }
        return forms;
    }

    private CalcResult formOf(CalcResult result, int form, EvaluateConfig config) {
        switch (form) {
            case 0:
                return result.visitSolution(settings, config);
            case 1:
                return result.visitFraction(settings, config);
            case 2:
                return result.visitMixed(settings, config);
            case 3:
                return result.visitRepeating(settings, config);
            default:
                return result.visitOther(settings, config);
        }
    }

    /**
     * The text of the row a form shows.
     */
    private String keyOf(CalcResult result) {
        StringBuilder key = new StringBuilder();
        Row shown = result.render(settings);
        if (shown != null) {
            for (Token token : shown) {
                key.append(token.getSymbol()).append('\u0000');
            }
        }
        return key.toString();
    }
}
