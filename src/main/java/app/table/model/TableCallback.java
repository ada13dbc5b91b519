/*
 * Receives the outcome of a table computation: either the finished result or the exception.
 */
package app.table.model;

public interface TableCallback {
    void onResult(TableResult tableData);

    void onError(Exception e);
}
