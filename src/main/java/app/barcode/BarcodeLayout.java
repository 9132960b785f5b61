/*
 * Fixed-size SymbolInfo subclass: the constructor passes constant values to the superclass, and
 * the overrides return a level-based code width and ten rows.
 */
package app.barcode;

/**
 * Konfigurasi {@link SymbolInfo} berukuran tetap.
 */
public final class BarcodeLayout extends SymbolInfo {

    public BarcodeLayout() {
        super(false, 1558, 620, 22, 22, 36, -1, 62);
    }

    @Override
    public final int getCodeWidth(int level) {
        // Level 0-8 = 156, Level >= 9 = 155
        return (level <= 8) ? 156 : 155;
    }

    @Override
    public final int getRowCount() {
        return 10;
    }

}
