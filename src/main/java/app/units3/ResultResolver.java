/*
 * Holds a static ShortBuffer and a public Permission; resolve ignores its arguments, one of which
 * shadows the static buffer, and returns null.
 */
package app.units3;

import app.dialog.MatrixGridSizeDialog;

import java.nio.MappedByteBuffer;
import java.nio.ShortBuffer;
import java.security.Permission;

public class ResultResolver {

	static ShortBuffer buffer;

	public Permission permission;

	strictfp MatrixGridSizeDialog resolve(NumberFormatException arithmetic, MappedByteBuffer buffer, AssertionError assertionError) {
		return null;
	}

}
