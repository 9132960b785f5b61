package app.barcode;

import encoder.TripletEncoder;

import util.CommonUtils;

/**
 * Encoder dengan dua mode: mode 0 untuk teks (huruf kecil langsung, karakter lain
 * lewat shift), mode lain untuk set terbatas (CR, *, >, spasi, angka, huruf besar).
 */
public final class TextEncoder extends TripletEncoder {

    public final int mode;

    public TextEncoder(int mode) {
        super(7); // 0b111
        this.mode = mode;
    }

    @Override
    public final int getEncodedLength() {
        switch (mode) {
            case 0:
                return 2;

            default:
                return 3;
        }
    }

    @Override
    public final int encodeCharacter(char c, StringBuilder buffer) {
        switch (mode) {
            case 0:
                if (c == ' ') {
                    buffer.append('\u0003');
                } else if (c >= '0' && c <= '9') {
                    buffer.append((char) (c - '0' + '\u0004'));
                } else if (c >= 'a' && c <= 'z') {
                    buffer.append((char) (c - 'a' + '\u000e'));
                } else if (c >= '\u0000' && c <= '\u001f') {
                    buffer.append('\u0000');
                    buffer.append(c);
                    return 2;
                } else if (c >= '!' && c <= '/') {
                    buffer.append('\u0001');
                    buffer.append((char) (c - '!'));
                    return 2;
                } else if (c >= ':' && c <= '@') {
                    buffer.append('\u0001');
                    buffer.append((char) (c - ':' + '\u000f'));
                    return 2;
                } else if (c >= '[' && c <= '_') {
                    buffer.append('\u0001');
                    buffer.append((char) (c - '[' + '\u0016'));
                    return 2;
                } else if (c == '`') {
                    buffer.append('\u0002');
                    buffer.append((char) (c - '`'));
                    return 2;
                } else if (c <= 'Z') {
                    buffer.append('\u0002');
                    buffer.append((char) (c - 'A' + '\u0001'));
                    return 2;
                } else if (c <= '\u007f') {
                    buffer.append('\u0002');
                    buffer.append((char) (c - '{' + '\u001b'));
                    return 2;
                } else {
                    buffer.append("\u0001\u001e");
                    return 2 + this.encodeCharacter((char) (c - 128), buffer);
                }
                return 1;

            default:
                if (c == '\r') {
                    buffer.append('\u0000');
                } else if (c == '*') {
                    buffer.append('\u0001');
                } else if (c == '>') {
                    buffer.append('\u0002');
                } else if (c == ' ') {
                    buffer.append('\u0003');
                } else if (c >= '0' && c <= '9') {
                    buffer.append((char) (c - '0' + '\u0004'));
                } else if (c >= 'A' && c <= 'Z') {
                    buffer.append((char) (c - 'A' + '\u000e'));
                } else {
                    CommonUtils.rejectCharacter(c);
                }
                return 1;
        }
    }

    @Override
    public final void finishEncoding(EncoderContext context, StringBuilder buffer) {
        if (mode == 1) {
            context.updateSymbolInfo(context.getCodewordCount());
            int available = context.symbolInfo.dataCapacity
                    - context.getCodewordCount();

            int count = buffer.length();
            context.position -= count;

            // Unlatch hanya ditulis bila sisa karakter tidak pas mengisi ruang yang tersisa
            boolean perfectFit = context.message.length() - context.trailerCount - context.position <= 1 &&
                    available <= 1 && context.message.length() - context.trailerCount - context.position == available;

            if (!perfectFit) {
                context.appendCodeword('\u00fe');
            }
            if (context.lastEncodingStart < 0) {
                context.lastEncodingStart = 0;
            }
        } else {
            super.finishEncoding(context, buffer);
        }
    }

    @Override
    public final void encode(EncoderContext context) {
        if (mode == 1) {
            StringBuilder buffer = new StringBuilder();
            while (context.hasMoreChars()) {
                char c = context.getCurrentChar();
                context.position++;
                this.encodeCharacter(c, buffer);
                if (buffer.length() % 3 == 0) {
                    TripletEncoder.writeTriplet(context, buffer);
                    int position = context.position;
                    int availableChars = CommonUtils.lookAhead(context.message, position, this.getEncodedLength());
                    if (availableChars != this.getEncodedLength()) {
                        context.lastEncodingStart = 0;
                        break;
                    }
                }
            }
            this.finishEncoding(context, buffer);
        } else {
            super.encode(context);
        }
    }

}
