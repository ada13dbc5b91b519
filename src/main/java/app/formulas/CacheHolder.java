/*
 * Plain field holder; holderCache is static, so all instances share it.
 */
package app.formulas;

import app.math.matrix.Matrix2;

public class CacheHolder {
	public BootstrapMethodError errorValue;
	static Matrix2 holderCache;
	public Long lastUpdated;
}
