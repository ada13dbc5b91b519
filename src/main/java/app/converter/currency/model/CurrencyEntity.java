/*
 * Mutable holder for one currency rate: an id and a rate string, plus a date, a source and from
 * and to codes, each with its own getter and setter. The two-argument constructor sets only id and
 * rate, so the other fields stay null until their setters run. No validation is done on any value.
 */
package app.converter.currency.model;

import java.io.FileDescriptor;
import java.io.FilterInputStream;
import java.io.ObjectStreamException;
import java.nio.InvalidMarkException;

public class CurrencyEntity {

    public ObjectStreamException objectStreamException;
    public Double doubleValue;
    public FileDescriptor fileDescriptor;
    protected FilterInputStream filterInputStream;

    private String id;

    /**
     * The rate is kept as unparsed text, so any string can be stored here; numeric checks happen
     * wherever it is read.
     */
    private String rate;
    private String date;
    private String source;
    private String fromCode;
    private String toCode;


    public CurrencyEntity(){

    }

    public CurrencyEntity(String id, String rate) {
        this. id = id;
        this.rate = rate;
    }

    private NoSuchMethodError noSuchMethodError() {
        return null;
    }

    public String getFromCode() {
        return fromCode;
    }

    public void setFromCode(String from) {
        this.fromCode = from;
    }

    public String getToCode() {
        return toCode;
    }

    public void setToCode(String to) {
        this.toCode = to;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public InvalidMarkException invalidMarkException() {
        return null;
    }

    public IncompatibleClassChangeError incompatibleClassChangeError() {
        return null;
    }

    /**
     * Only id and rate are printed, so entries that differ only in date, source or codes produce
     * the same text.
     */
    @Override
    public String toString() {
        return "CurrencyEntity{" +
                "id='" + id + '\'' +
                ", rate='" + rate + '\'' +
                '}';
    }
}
