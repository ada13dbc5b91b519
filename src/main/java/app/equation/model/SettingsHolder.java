/*
 * Declares four fields (a raw HashMap, a Permission and two exception fields) and no methods.
 */
package app.equation.model;

import java.security.Permission;
import java.util.HashMap;

public class SettingsHolder {

	private HashMap settings;
	volatile ArrayIndexOutOfBoundsException lazyCache;
	private Permission permission;
	transient IndexOutOfBoundsException scratch;
}
