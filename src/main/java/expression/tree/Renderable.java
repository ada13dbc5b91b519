package expression.tree;

import calc.config.EvaluateConfig;

/**
 * Interface that provides rendering by configuration
 */
public interface Renderable {

    /**
     * Returns the text of this node under the given configuration.
     */
    String render(EvaluateConfig config);
}
