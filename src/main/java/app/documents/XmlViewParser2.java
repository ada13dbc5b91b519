/*
 * Builds a vertical LinearLayout from an XML string by turning each direct child element of the
 * first document element into a view chosen by its tag: text, title, display, latex or graph.
 * Graph and display builders catch their own failures and return null, and parseToLayout leaves
 * null views out. Text views get inline bold markup and backtick spans, shown as icons or boxed
 * words. Display views parse an expression and show it in one of three ways: as parsed, rendered
 * in a chosen display mode, or evaluated on an AsyncTask that writes the result back through a
 * weak reference. The Context passed to the constructor is used for every inflation and drawable
 * lookup.
 */
package app.documents;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.math.rules.ExpressionEvaluator;
import app.calc.base.Radix;
import calc.config.CalculateType;
import calc.config.EvaluateConfig;
import calc.config.OutputFormat;
import app.numberformat.DisplayMode;
import app.calc.result.CalcResult;
import app.calc.result.ResultWrapper;
import app.text.BoxedTextSpan;
import app.text.DefaultOptions;
import app.text.RoundedImageSpan;
import app.text.SpanFormatter;
import app.graph.GraphDocumentReader;
import app.graph.editor.function.Drawable2;
import app.math.matrix.Row;
import app.calc.format.ExpressionFormatter;

import com.soltavik.common.debug.DebugLog;
import com.soltavik.common.utils.DensityUtil;
import com.solriria.calc.casio.retro.R;
import com.solriria.calc.casio.retro.graph.GraphView;
import com.solriria.calc.casio.retro.view.display.CalcDisplayView;

import io.github.kexanie.library.MathView;

import java.io.IOException;
import java.io.StringReader;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class XmlViewParser2 implements XmlViewParser {
    private static final String logTag = "XmlDocumentParserImpl";
    /**
     * The reluctant group makes "`a` and `b`" give two matches instead of one match spanning both;
     * group 1 is the word without backticks.
     */
    public static final Pattern backtickPattern = Pattern.compile("`(.*?)`");
    private final Context context;

    public XmlViewParser2(Context context) {
        this.context = context;
    }

    /**
     * Evaluates an expression in the background and shows the result in the display view.
     */
    static class EvaluateTask extends AsyncTask<Void, Void, Boolean> {
        /**
         * A weak reference, so a pending task does not keep the display view alive; if the view is
         * collected, onPostExecute does nothing.
         */
        private WeakReference<CalcDisplayView> viewRef;
        /**
         * Starts as the input row and is overwritten with the output. If evaluation throws,
         * whatever it holds then is kept, and only a null value is rebuilt from the element's
         * text.
         */
        private Row result;
        private Radix mode;
        private String outputType;
        private Element element;
        private DefaultOptions displayOptions;
        private EvaluateConfig engine;

        EvaluateTask(Context ctx, CalcDisplayView dp, Row row, Radix radix, String outputType, Element element,
                     DefaultOptions displayOptions) {
            this.viewRef = new WeakReference<CalcDisplayView>(dp);
            this.result = row;
            this.mode = radix;
            this.outputType = outputType;
            this.element = element;
            this.displayOptions = displayOptions;
            // Engine settings are fixed here, on the thread that creates the task, before
            // execute() starts the background work.
            engine = EvaluateConfig.fromContext(ctx);
            engine.setKeepAllVariable(true);
            engine.setCalculateType(CalculateType.SYMBOLIC);
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                CalcResult r = ExpressionEvaluator.evaluateExact(result, engine);
                // This rendered value survives only when the "decimal" or "repeated_decimal"
                // conversion returns null; every other path, including an empty or unknown output
                // type, replaces it.
                result = r.render(displayOptions);
                if (!TextUtils.isEmpty(outputType)) {
                    switch (outputType) {
                        case "fraction": {
                            result = r.visitFraction(displayOptions, engine).render(displayOptions);
                            break;
                        }
                        case "mixed_fraction": {
                            result = r.visitMixed(displayOptions, engine).render(displayOptions);
                            break;
                        }
                        case "decimal": {
                            CalcResult decimal = r.visitOther(displayOptions, engine);
                            if (decimal != null) {
                                result = decimal.render(displayOptions);
                            }
                            break;
                        }
                        case "repeated_decimal": {
                            CalcResult decimal = r.visitRepeating(displayOptions, engine);
                            if (decimal != null) {
                                result = decimal.render(displayOptions);
                            }
                            break;
                        }
                        case "dms": {
                            // The DMS and polar cases pass a separate EvaluateConfig built from
                            // engine with the format set on it, instead of calling setters on
                            // engine itself.
                            CalcResult decimal = r.toFormatted(displayOptions,
                                    new EvaluateConfig(engine).setOutputFormatType(OutputFormat.DMS));
                            result = decimal.render(displayOptions);
                            break;
                        }
                        case "polar": {
                            CalcResult polar = r.toFormatted(displayOptions, new EvaluateConfig(engine)
                                    .setComplexMode(true).setComplexOutputType(OutputFormat.POLAR_COORDINATES));
                            result = polar.render(displayOptions);
                            break;
                        }
                        // An unrecognised output_type shows the result's expression rather than a
                        // converted form.
                        default:
                            result = r.getExpression();
                    }
                } else {
                    result = r.getExpression();
                }
            } catch (Throwable ignored) {
                try {
                    if (result == null) {
                        // Re-parses the element's text with parsing enabled, in the radix given to
                        // the task.
                        result = ExpressionFormatter.parse(element.getTextContent(), mode, true);
                    }
                } catch (Throwable error) {
                    // False makes onPostExecute leave the display unchanged.
                    return false;
                }
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean success) {
            super.onPostExecute(success);
            // The display is updated only on success and only if the task was not cancelled in the
            // meantime.
            if (success && !isCancelled()) {
                CalcDisplayView display = viewRef.get();
                if (display != null) {
                    try {
                        display.setExpression(result);
                    } catch (Exception ignore) {
                    }
                }
            }
        }
    }

    /**
     * Tag names are matched exactly and are case-sensitive; any other tag returns null, which
     * parseToLayout skips.
     */
    private View createNode(Element item) {
        switch (item.getNodeName()) {
            case "text":
                return createTextNode(item);
            case "title":
                return createTitleNode(item);
            case "display":
                return createDisplayNode(item);
            case "latex":
                return createLatexNode(item);
            case "graph":
                return createGraphNode(item);
        }
        return null;
    }

    /**
     * Color.parseColor throws IllegalArgumentException for an unrecognised colour string. The text
     * and title builders do not catch it, so it propagates out of parseToLayout. textColor is
     * applied only when the view is a TextView.
     */
    private void applyStyle(View view, Element item) {
        if (item.hasAttributes()) {
            String background = item.getAttribute("background");
            if (!TextUtils.isEmpty(background)) {
                int color = Color.parseColor(background);
                view.setBackgroundColor(color);
            }
            String textColor = item.getAttribute("textColor");
            if (!TextUtils.isEmpty(textColor) && (view instanceof TextView)) {
                int color = Color.parseColor(textColor);
                ((TextView) view).setTextColor(color);
            }
        }
    }

    /**
     * With calculate set, the display is filled later by the background task; otherwise the row is
     * shown at once on the calling thread.
     */
    private void showResult(CalcDisplayView dp, Row row, boolean calculate, Radix radix,
                            String outputType, Element item, DefaultOptions displayOptions) {
        if (calculate) {
            new EvaluateTask(context, dp, row, radix, outputType, item, displayOptions).execute();
        } else {
            dp.setExpression(row);
        }
    }

    /**
     * getElementsByTagName searches all descendants, so the first nested document element at any
     * depth supplies the graph objects. Any exception while reading or inflating drops the whole
     * graph from the layout.
     */
    private View createGraphNode(Element item) {
        try {
            GraphDocumentReader graphReader = new GraphDocumentReader();
            ArrayList<Drawable2> drawables = new ArrayList<>();
            Element document = (Element) item.getElementsByTagName("document").item(0);
            graphReader.readElements(drawables, document);

            LayoutInflater inflate = LayoutInflater.from(context);
            View view = inflate.inflate(R.layout.document_graph, null);
            GraphView graph = view.findViewById(R.id.graph_view);
            for (Drawable2 drawable2 : drawables) {
                graph.addGraphObject(drawable2);
            }
            return view;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Turns every **text** into bold text without the markers.
     */
    private SpannableStringBuilder formatBold(String text) {
        SpannableStringBuilder spannable = new SpannableStringBuilder(text);
        // SpanFormatter runs over the whole text before the bold markers are handled.
        new SpanFormatter().applyFormatting(spannable);

        // The reluctant match pairs the nearest markers: in "a **b** c **d**" the first match is
        // "**b**" at offsets 2 to 7, and "**d**" is found on a later pass.
        Pattern p = Pattern.compile("\\*\\*(.*?)\\*\\*");
        Matcher m = p.matcher(spannable);
        while (m != null && m.find()) {
            int groupStart = m.start();
            int groupEnd = m.end();

            // Dropping two characters at each end removes the asterisks. For "**b**" at 2 to 7,
            // offsets 4 to 5 give "b".
            SpannableString s = new SpannableString(spannable.subSequence(groupStart + 2, groupEnd - 2));
            s.setSpan(new StyleSpan(Typeface.BOLD), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            spannable.replace(groupStart, groupEnd, s);
            // A fresh matcher is needed because replace shifts the text, which invalidates the old
            // matcher's positions. Each pass removes four marker characters, so the loop ends.
            m = p.matcher(spannable);
        }
        return spannable;
    }

    private View createLatexNode(Element item) {
        LayoutInflater inflate = LayoutInflater.from(context);
        MathView mathView = (MathView) inflate.inflate(R.layout.document_latex, null);
        // The $$ delimiters make the element's text render as display-mode math.
        mathView.setText("$$" + item.getTextContent() + "$$");
        return mathView;
    }

    private View createDisplayNode(Element item) {
        LayoutInflater inflate = LayoutInflater.from(context);
        View view = inflate.inflate(R.layout.document_display, null);
        CalcDisplayView display_output = view.findViewById(R.id.display_output);
        TextView txt_status = view.findViewById(R.id.txt_status);
        Row row;
        try {
            String status = item.getAttribute("status");
            if (!TextUtils.isEmpty(status)) {
                txt_status.setText(status);
            } else {
                // Without a status attribute the whole status container is hidden, not just the
                // empty text.
                view.findViewById(R.id.container_status).setVisibility(View.GONE);
            }

            // A display element with no expr descendant makes expr null; the following dereference
            // throws, and the node is dropped.
            Element expr = (Element) item.getElementsByTagName("expr").item(0);
            String base = item.getAttribute("base");
            String parse = item.getAttribute("parse");
            String decimalFormat = item.getAttribute("decimal_format");
            String calculate = item.getAttribute("calculate");
            String outputType = item.getAttribute("output_type");

            // A missing attribute means false, and Boolean.parseBoolean gives true only for "true"
            // in any letter case, so "yes" counts as false.
            boolean shouldParse = false;
            if (!TextUtils.isEmpty(parse)) {
                shouldParse = Boolean.parseBoolean(parse);
            }

            boolean shouldCalculate = false;
            if (!TextUtils.isEmpty(calculate)) {
                shouldCalculate = Boolean.parseBoolean(calculate);
            }

            Radix radix;
            if (TextUtils.isEmpty(base)) {
                radix = Radix.DECIMAL;
            } else {
                // The attribute is upper-cased before lookup, so base="hex" looks up HEX. A name
                // with no matching constant throws, and the node is dropped.
                radix = Radix.valueOf(base.toUpperCase());
            }

            // When calculating, the parse flag is used as given. Otherwise parsing is tried with
            // the flag forced to true first, and the attribute's value is used only if that
            // attempt throws.
            if (shouldCalculate) {
                row = ExpressionFormatter.parse(expr.getTextContent(), radix, shouldParse);
            } else {
                try {
                    row = ExpressionFormatter.parse(expr.getTextContent(), radix, true);
                } catch (Exception ignore) {
                    row = ExpressionFormatter.parse(expr.getTextContent(), radix, shouldParse);
                }
            }


            DefaultOptions resultOptions = new DefaultOptions(null);
            if (TextUtils.isEmpty(decimalFormat)) {
                // The expr element is passed along so the background task can re-parse its text if
                // evaluation fails.
                showResult(display_output, row, shouldCalculate, radix, outputType, expr, resultOptions);
            } else {
                DisplayMode displayMode = DisplayMode.valueOf(decimalFormat);
                resultOptions = new DefaultOptions(displayMode);
                row = new ResultWrapper(row).render(resultOptions);
                try {
                    display_output.setExpression(row);
                } catch (Exception ignore) {
                }
            }
        } catch (Exception e) {
            // Any failure while building the node is logged and returns null, so the display is
            // left out of the layout.
            Log.e(logTag, "createDisplayNode: ", e);
            return null;
        }

        return view;
    }

    private View createTitleNode(Element item) {
        if (DebugLog.DEBUG) {
            DebugLog.log(logTag, "createTitleNode() called with: " + "item = [" + item + "]");
        }
        String textContent = item.getTextContent();
        textContent = textContent.trim();
        // Trims the text and collapses whitespace runs: "  Hello\n   World " becomes "Hello
        // World".
        textContent = textContent.replaceAll("\\s+", " ");
        SpannableString title = new SpannableString(textContent);
        LayoutInflater inflate = LayoutInflater.from(context);
        final TextView view = (TextView) inflate.inflate(R.layout.document_title, null);
        // All caps changes only how the title is displayed; the text itself keeps its case.
        view.setAllCaps(true);
        view.setText(title);
        applyStyle(view, item);
        return view;
    }

    private View createTextNode(Element item) {
        if (DebugLog.DEBUG) {
            DebugLog.log(logTag, "createTextNode() called with: " + "item = [" + item.getTextContent() + "]");
        }
        LayoutInflater inflate = LayoutInflater.from(context);
        final TextView view = (TextView) inflate.inflate(R.layout.document_text, null);
        String textContent = item.getTextContent();
        textContent = textContent.trim();
        textContent = textContent.replaceAll("\\s+", " ");
        // One density-independent pixel, converted to pixels, used as the padding of every icon
        // and boxed span.
        int PADDING = DensityUtil.dpToPx(context, 1);
        // Bold markers are removed before the backtick search, so the match offsets refer to the
        // final text. setSpan does not change the text, so those offsets stay valid through the
        // loop.
        SpannableStringBuilder copy = formatBold(textContent);
        Matcher matcher = backtickPattern.matcher(copy);
        while (matcher.find()) {
            int start = matcher.start();
            // Spans cover the whole match, including both backticks.
            int end = matcher.end();
            String word = matcher.group(1);
            // "right", "down" and "left" are built-in arrow names; any "R.drawable.name" is looked
            // up by name in this app's package.
            boolean isDrawable = word.startsWith("R.drawable.") || word.equals("right") || word.equals("down") || word.equals("left");
            if (isDrawable) {
                try {
                    int drawableId;
                    switch (word) {
                        case "right":
                            drawableId = R.drawable.ic_arrow_forward_black_24dp;
                            break;
                        case "down":
                            drawableId = R.drawable.ic_keyboard_arrow_down_black_24dp;
                            break;
                        case "left":
                            drawableId = R.drawable.ic_arrow_back_black_24dp;
                            break;
                        default:
                            // getIdentifier returns 0 for an unknown name; loading resource 0
                            // throws, which leads to the fallback icon below.
                            drawableId = context.getResources().getIdentifier(word.substring("R.drawable.".length()),
                                    "drawable", context.getPackageName());
                            break;
                    }
                    Drawable drawable = ContextCompat.getDrawable(context, drawableId);
                    if (drawable == null) {
                        // A null drawable is turned into an exception so it takes the same
                        // fallback path.
                        throw new RuntimeException();
                    }
                    Paint paint = view.getPaint();
                    final Paint.FontMetricsInt fmi = paint.getFontMetricsInt();
                    // ascent is negative, so this is the full font height. Width is scaled to keep
                    // the icon's aspect ratio: a 48×24 icon with a height of 40 is drawn 80×40.
                    final int height = fmi.descent - fmi.ascent;
                    // Tints the icon with the view's text colour at this moment, before applyStyle
                    // runs.
                    drawable.setColorFilter(view.getCurrentTextColor(), PorterDuff.Mode.SRC_ATOP);
                    drawable.setBounds(0, 0, (int) ((float) drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight() * height), height);
                    copy.setSpan(new RoundedImageSpan(drawable, PADDING), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception ignore) {
                    // The fallback icon keeps its intrinsic size and is not scaled to the line
                    // height.
                    Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_action_content_copy);
                    drawable.setColorFilter(view.getCurrentTextColor(), PorterDuff.Mode.SRC_ATOP);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    copy.setSpan(new RoundedImageSpan(drawable, PADDING), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } else {
                // Other backtick words are drawn boxed and bold.
                BoxedTextSpan span = new BoxedTextSpan(PADDING);
                copy.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                copy.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        view.setText(copy);

        // Colours are applied after the spans are built, so icons already tinted keep the text
        // colour they had when they were created.
        applyStyle(view, item);
        return view;
    }

    @Override
    public View inflateFromXml(String xmlString) throws IOException, ParserConfigurationException, SAXException {
        // Returns the same LinearLayout that parseToLayout builds.
        return parseToLayout(xmlString);
    }

    public LinearLayout parseToLayout(final String xmlString) throws IOException, ParserConfigurationException, SAXException {
        StringReader stringReader = new StringReader(xmlString);
        InputSource inputSource = new InputSource(stringReader);
        inputSource.setEncoding("UTF-8");

        DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
        // Refuse external entities where the parser supports it
        try {
            // If the parser rejects a feature, the exception is ignored and parsing continues with
            // its default settings.
            documentBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            documentBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (ParserConfigurationException ignored) {
        }
        DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
        // Parse errors and IO errors propagate to the caller without a layout being built.
        Document doc = documentBuilder.parse(inputSource);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Only the direct children of the first document element are used, in document order. Text
        // and comment nodes between elements are skipped by the instanceof check.
        NodeList childeren = doc.getElementsByTagName("document").item(0).getChildNodes();
        for (int i = 0; i < childeren.getLength(); i++) {
            Node item = childeren.item(i);
            if (item instanceof Element) {
                View doc_obj = createNode((Element) item);
                // Unknown tags and graph or display nodes that failed return null and are omitted,
                // so the layout may hold fewer views than there are elements.
                if (doc_obj != null) {
                    layout.addView(doc_obj);
                }
            }
        }
        if (DebugLog.DEBUG) {
            DebugLog.log(logTag, "parse() returned: " + layout);
        }
        return layout;
    }
}
