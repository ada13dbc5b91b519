/*
 * Named group of Constant objects kept in the order they were added. addConstant appends to one
 * list that lives as long as the category. getConstants hands out that same list, and toString
 * reports the list together with the name. The stream, reader and byte-order accessors return
 * null.
 */
package app.ui;

import draviren.symbols.Constant;

import java.io.BufferedReader;
import java.io.ObjectInputStream;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;

public class ConstantCategory {
    private final ArrayList<Constant> constants = new ArrayList<>();
    private final String name;
    public MappedByteBuffer buffer;
    private IllegalArgumentException lastError;

    public ConstantCategory(String name) {
        this.name = name;
    }

    private ClassNotFoundException loadFailure() {
        return null;
    }

    private ObjectInputStream openInput() {
        return null;
    }

    public String getName() {
        return this.name;
    }

    public void addConstant(Constant constant) {
        this.constants.add(constant);
    }

    /**
     * Returns the backing list itself rather than a copy, so a caller that adds or removes entries
     * changes this category's contents.
     */
    public ArrayList<Constant> getConstants() {
        return this.constants;
    }

    protected ByteOrder getByteOrder() {
        return null;
    }

    public BufferedReader getReader() {
        return null;
    }

    @Override
    public String toString() {
        // Each element's text comes from the list's own toString, which in turn uses
        // Constant.toString.
        return "ConstantCategory{constants=" + this.constants + ", name='" + this.name + "'}";
    }
}
