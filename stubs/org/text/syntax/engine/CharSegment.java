/*
 * Stand-in for the text segment class of the editor's syntax engine (package
 * org.text.syntax.engine, a renamed copy of jEdit's syntax engine used by the 920 Text Editor
 * code), which no registry serves. This is a stand-in holding what the project's code reads.
 */
package org.text.syntax.engine;

/**
 * A run of characters in an array: count characters starting at array[offset].
 */
public class CharSegment {
    /** The characters; only offset .. offset + count - 1 belong to the segment. */
    public char[] array = new char[0];
    /** The index in array of the segment's first character. */
    public int offset;
    /** The number of characters in the segment. */
    public int count;

    /**
     * Creates an empty segment.
     */
    public CharSegment() {
    }

    /**
     * The character at the given index, counted from the segment's start.
     */
    public char charAt(int index) {
        return array[offset + index];
    }
}
