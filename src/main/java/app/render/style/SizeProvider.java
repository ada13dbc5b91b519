package app.render.style;

/**
 * Supplies scaled sizes; SymbolMetrics calls getSizeFor(1) to get its base scale.
 */
public interface SizeProvider {
    int getSizeFor(int size);
    int getBaseSize();
}
