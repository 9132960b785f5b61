package app.barcode;

/**
 * Satu langkah encoding yang bekerja pada {@link EncoderContext}.
 */
public interface EncodingStep {

    /**
     * Works only by mutating the context; nothing is returned.
     */
    void encode(EncoderContext context);

}
