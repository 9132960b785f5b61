/*
 * Receives a chosen date range as two dd/MM/yyyy strings.
 */
package app.dialog;

public interface InputResultListener {
    void onRangeSelected(String startDate, String endDate);
}
