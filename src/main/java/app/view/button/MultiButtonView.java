/*
 * Drives one calculator key view: it keeps a list of mode-tagged commands, tracks the command
 * selected for the current mode, and writes main, shift and alpha labels into the view tree.
 * Commands arrive through setCommands or addCommands, and both preselect a NORMAL command. setMode
 * then switches the selection, and isAvailable evaluates the selected command against the view.
 * setLabel looks either inside the key, when the key is a ViewGroup, or in the row laid out above
 * it. Every label passes through applyContent, which handles text, string resources and images.
 */
package app.view.button;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import app.calc.keyboard.ButtonLabel;
import app.theme.HtmlUtils;

import com.soltavik.common.debug.DebugLog;
import com.solriria.calc.casio.retro.view.calcbutton.CalcImageView;
import com.solriria.calc.casio.retro.view.calcbutton.CalcTextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MultiButtonView implements ButtonHost {
    /**
     * Used only to tag the debug log written when setLabel fails.
     */
    private static final String TAG = "MultiButtonViewImpl";
    /**
     * Starts as an empty mutable list. setCommands replaces it with the caller's own list without
     * copying it, and reset and addCommands then change that shared list in place.
     */
    private List<ButtonDescriptor> commands = new ArrayList<>();
    /**
     * The command that isAvailable runs. It stays null until a NORMAL command arrives or setMode
     * finds a match, and reset clears it.
     */
    private ButtonDescriptor selected;
    private final View view;

    public MultiButtonView(View button) {
        this.view = button;
    }

    @Override
    public void reset() {
        // clear() empties whatever list setCommands stored last, so the caller's list is emptied
        // too. An unmodifiable list would throw UnsupportedOperationException here.
        this.commands.clear();
        this.selected = null;
    }

    @Override
    public void setCommands(List<ButtonDescriptor> commands) {
        this.commands = commands;
        // Selects the first NORMAL command. If there is none, selected keeps its previous value,
        // which may be a command from the old list.
        for (ButtonDescriptor command : commands) {
            if (command.getMode().equals(CommandMode.NORMAL)) {
                this.selected = command;
                return;
            }
        }
    }

    @Override
    public int getId() {
        return this.view.getId();
    }

    @Override
    public void setMode(CommandMode mode) {
        // Takes the first command whose mode equals the requested one. If none matches, selected
        // stays as it was, apart from the SHIFT case below. For example, with commands [NORMAL a,
        // COMPLEX b], setMode(SHIFT) selects b, while setMode(ALPHA) keeps the current selection.
        Iterator it = this.commands.iterator();
        while (it.hasNext()) {
            ButtonDescriptor command = (ButtonDescriptor) it.next();
            if (command.getMode().equals(mode)) {
                this.selected = command;
                return;
            }
        }
        // Without a SHIFT command, SHIFT falls back to the COMPLEX one.
        if (mode == CommandMode.SHIFT) {
            it = this.commands.iterator();
            while (it.hasNext()) {
                ButtonDescriptor command2 = (ButtonDescriptor) it.next();
                if (command2.getMode() == CommandMode.COMPLEX) {
                    this.selected = command2;
                    return;
                }
            }
        }
    }

    @Override
    public void addCommands(ButtonDescriptor... commands) {
        // Appends in order, and each NORMAL command replaces selected. With two NORMAL commands
        // the last one wins, whereas in setCommands the first one wins; other modes never change
        // the selection.
        for (ButtonDescriptor command : commands) {
            this.commands.add(command);
            if (command.getMode() == CommandMode.NORMAL) {
                this.selected = command;
            }
        }
    }

    @Override
    public boolean isAvailable() {
        if (this.selected != null) {
            // Calls the action with a null first argument and this key's view, then unboxes the
            // result, so an action that returns a null Boolean throws NullPointerException.
            return ((Boolean) this.selected.getAction().convert(null, this.view)).booleanValue();
        }
        // With no command selected, as after reset or when no NORMAL command was ever given, the
        // key counts as unavailable.
        return false;
    }

    @Override
    public void setLabel(ButtonLabel buttonLabel) {
        // A null label is ignored and leaves the current texts as they are.
        if (buttonLabel != null) {
            try {
                // A ViewGroup key holds its own label views; any other view has its secondary
                // labels in the surrounding layout.
                if (this.view instanceof ViewGroup) {
                    applyLabel(buttonLabel);
                } else {
                    applyLabelInParent(buttonLabel);
                }
            } catch (Exception e) {
                // Any exception from the layout walk, such as a ClassCastException from an
                // unexpected parent, is swallowed here and logged only when debug logging is on.
                if (DebugLog.DEBUG) {
                    DebugLog.log(TAG, "setButtonLabel: " + toString(), e);
                }
            }
        }
    }

    private void applyLabel(ButtonLabel buttonLabel) {
        View valueView;
        final ViewGroup parent = (ViewGroup) this.view;
        // The test holds for every child count except exactly one. With two or more children,
        // child 0 carries the secondary labels and child 1 the main label; a lone child is the
        // main label itself.
        if (parent.getChildCount() > 1 || parent.getChildCount() != 1) {
            View labelView = parent.getChildAt(0);
            valueView = parent.getChildAt(1);
            Object content;
            // A single text view shows one secondary label and prefers shift over alpha. If both
            // are null, it keeps its old text.
            if (labelView instanceof CalcTextView) {
                if (buttonLabel.getShift() != null) {
                    content = buttonLabel.getShift();
                    applyContent(labelView, content);
                } else if (buttonLabel.getAlpha() != null) {
                    content = buttonLabel.getAlpha();
                    applyContent(labelView, content);
                }
            } else if (labelView instanceof ViewGroup) {
                // A nested group puts shift in its first child, blanked with an empty string when
                // absent, and alpha in its second child.
                ViewGroup inner = (ViewGroup) labelView;
                if (inner.getChildCount() > 0) {
                    applyContent(inner.getChildAt(0), buttonLabel.getShift() != null ? buttonLabel.getShift() : "");
                    if (inner.getChildCount() > 1) {
                        View alphaView = inner.getChildAt(1);
                        if (buttonLabel.getAlpha() == null) {
                            // An absent alpha label is GONE, so it takes no space.
                            alphaView.setVisibility(View.GONE);
                        } else {
                            alphaView.setVisibility(View.VISIBLE);
                            content = buttonLabel.getAlpha();
                            applyContent(alphaView, content);
                        }
                    }
                }
            }
        } else {
            valueView = parent.getChildAt(0);
        }
        // The main label is applied last, in every branch.
        applyContent(valueView, buttonLabel.getMain());
    }

    // The secondary labels sit in the row just above the button's row, at the button's index.
    private void applyLabelInParent(ButtonLabel buttonLabel) {
        // The parent is cast without a check. A parent that is not a ViewGroup throws
        // ClassCastException, which setLabel catches.
        ViewGroup parent = (ViewGroup) this.view.getParent();
        // When the row has two children or fewer, nothing changes, the main label included.
        if (parent.getChildCount() > 2) {
            ViewGroup viewGroup = (ViewGroup) parent.getParent();
            // indexOfChild(parent) - 1 picks the previous row. For the first row that index is -1,
            // getChildAt returns null, and the instanceof checks below skip the secondary labels.
            View labelRow = viewGroup.getChildAt(viewGroup.indexOfChild(parent) - 1);
            // The key's position in its own row is used as the slot index in the label row, so
            // both rows must list their children in the same order.
            int buttonIndex = parent.indexOfChild(this.view);
            if (labelRow instanceof ViewGroup) {
                View child = ((ViewGroup) labelRow).getChildAt(buttonIndex);
                if (child instanceof CalcTextView) {
                    // In a single text slot, shift wins over alpha.
                    if (buttonLabel.getShift() != null) {
                        child.setVisibility(View.VISIBLE);
                        applyContent(child, buttonLabel.getShift());
                    } else if (buttonLabel.getAlpha() == null) {
                        if (buttonLabel.isEnabled()) {
                            // The slot turns INVISIBLE and keeps its space. The visibility
                            // changes only when the label is enabled.
                            child.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        child.setVisibility(View.VISIBLE);
                        applyContent(child, buttonLabel.getAlpha());
                    }
                } else if (child instanceof ViewGroup) {
                    ViewGroup labelGroup = (ViewGroup) child;
                    if (labelGroup.getChildCount() > 0) {
                        // Shift goes to the first child and alpha to the second, and each is made
                        // VISIBLE before it is filled.
                        View shiftView = labelGroup.getChildAt(0);
                        if (buttonLabel.getShift() != null) {
                            shiftView.setVisibility(View.VISIBLE);
                            applyContent(shiftView, buttonLabel.getShift());
                        } else if (buttonLabel.isEnabled()) {
                            shiftView.setVisibility(View.INVISIBLE);
                        }
                        if (labelGroup.getChildCount() > 1) {
                            View alphaView = labelGroup.getChildAt(1);
                            if (buttonLabel.getAlpha() == null) {
                                if (buttonLabel.isEnabled()) {
                                    // A missing alpha becomes GONE here rather than INVISIBLE, and
                                    // again only for an enabled label.
                                    alphaView.setVisibility(View.GONE);
                                }
                            } else {
                                alphaView.setVisibility(View.VISIBLE);
                                applyContent(alphaView, buttonLabel.getAlpha());
                            }
                        }
                    }
                }
            }
            // The key itself shows the main label, but only when the row passed the size check
            // above.
            applyContent(this.view, buttonLabel.getMain());
        }
    }

    /**
     * Fills a text view from a CharSequence or an Integer string resource, and an image view from
     * a Bitmap or an Integer drawable resource. Any other content clears the view. A view of
     * another type, or a null view, is left untouched.
     */
    private void applyContent(View view, Object content) {
        String convertedText;
        CharSequence text;
        if (!(view instanceof CalcTextView)) {
            if (view instanceof CalcImageView) {
                if (content instanceof Bitmap) {
                    ((CalcImageView) view).setImageBitmap((Bitmap) content);
                } else if (content instanceof Integer) {
                    ((CalcImageView) view).setImageResource(((Integer) content).intValue());
                } else {
                    ((CalcImageView) view).setImageDrawable(null);
                }
            }
        } else if (content instanceof CharSequence) {
            ((CalcTextView) view).setText((CharSequence) content);
        } else if (content instanceof Integer) {
            // The string is read through this.view's resources, not through the target view's. An
            // id with no string resource throws Resources.NotFoundException, which setLabel
            // catches.
            convertedText = this.view.getResources().getString(((Integer) content).intValue());
            // Resource strings with markup are rendered as HTML.
            if (convertedText.contains("</") || convertedText.contains("/>")) {
                ((CalcTextView) view).setText(HtmlUtils.fromHtmlCompat(convertedText));
            } else {
                ((CalcTextView) view).setText(convertedText);
            }
        } else {
            // Content of any other type, null included, clears the text.
            text = null;
            ((CalcTextView) view).setText(text);
        }
    }

    @Override
    public void setTextSizeScale(float scale) {
    }
}
