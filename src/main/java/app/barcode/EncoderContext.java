package app.barcode;

import com.google.zxing.datamatrix.encoder.SymbolInfo;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;

import java.nio.charset.StandardCharsets;

/**
 * Mengelola state mutable yang dishare antar-step encoding.
 */
public final class EncoderContext {

    public final String message;

    // Mutable state yang dimodifikasi selama proses encoding
    public int position;
    public int lastEncodingStart;
    // Jumlah karakter di akhir pesan yang tidak ikut di-encode
    public int trailerCount;
    public SymbolInfo symbolInfo;
    public final StringBuilder codewords;

    /**
     * Petunjuk bentuk simbol yang dipakai saat menghitung ulang {@link #symbolInfo}.
     */
    public SymbolShapeHint encodingHint = SymbolShapeHint.FORCE_NONE;

    /**
     * Inisialisasi context dari pesan input.
     * Memetakan setiap karakter ke byte ISO-8859-1 (Latin-1)
     * dan menolak karakter di luar encoding tersebut.
     *
     * @param message pesan input asli (belum encoded)
     */
    public EncoderContext(String message) {
        // getBytes puts '?' in place of any character ISO-8859-1 cannot map. Each character
        // becomes one byte, so byte i pairs with character i.
        byte[] bytes = message.getBytes(StandardCharsets.ISO_8859_1);
        StringBuilder latin1Message = new StringBuilder(bytes.length);

        for (int i = 0, c = bytes.length; i < c; i++) {
            char latin1Char = (char) (bytes[i] & 0xff);

            // A '?' byte from a character that was not '?' means a replacement happened, so the
            // message is rejected.
            if (latin1Char == '?' && message.charAt(i) != '?') {
                throw new IllegalArgumentException(

                        "Message contains characters outside ISO-8859-1 encoding."

                );
            }

            latin1Message.append(latin1Char);
        }

        this.message = latin1Message.toString();
        this.codewords = new StringBuilder(message.length());
        // -1 means no start recorded yet. TextEncoder sets it to 0 only while it is still
        // negative.
        this.lastEncodingStart = -1;
    }

    public final int getCodewordCount() {
        return this.codewords.length();
    }

    public final boolean hasMoreChars() {
        // The last trailerCount characters are never reached. Length 10 with trailerCount 2 stops
        // at position 8.
        return this.position < this.message.length() - this.trailerCount;
    }

    public final char getCurrentChar() {
        return this.message.charAt(this.position);
    }

    /**
     * Update {@link #symbolInfo} ke ukuran yang cukup untuk
     * menampung {@code codewordCount} codeword.
     *
     * <p>Jika {@code symbolInfo} masih null atau kapasitas saat ini
     * belum cukup, hitung ulang menggunakan {@link #encodingHint}.
     *
     * @param codewordCount jumlah codeword yang perlu ditampung
     */
    public final void updateSymbolInfo(int codewordCount) {
        // The symbol only grows. A count within the current dataCapacity keeps it, and only a
        // larger count or a null symbol triggers a lookup.
        if (this.symbolInfo == null || codewordCount > this.symbolInfo.getDataCapacity()) {
            this.symbolInfo = SymbolInfo.lookup(codewordCount, this.encodingHint);
        }
    }

    public final void appendCodeword(char c) {
        this.codewords.append(c);
    }

}
