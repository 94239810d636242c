// Stand-in for Gprinter's com.gprinter.command.EscCommand: collects the ESC/POS bytes of each call,
// in order, for a receipt printer; text is encoded as GBK.
package com.gprinter.command;

import java.nio.charset.Charset;
import java.util.Vector;

public class EscCommand {

    public enum JUSTIFICATION {
        LEFT(0), CENTER(1);

        private final int value;

        JUSTIFICATION(int value) {
            this.value = value;
        }
    }

    public enum FONT {
        FONTA(0);

        private final int value;

        FONT(int value) {
            this.value = value;
        }
    }

    public enum ENABLE {
        OFF, ON
    }

    public enum WIDTH_ZOOM {
        MUL_1(0), MUL_2(1);

        private final int value;

        WIDTH_ZOOM(int value) {
            this.value = value;
        }
    }

    public enum HEIGHT_ZOOM {
        MUL_1(0), MUL_2(1);

        private final int value;

        HEIGHT_ZOOM(int value) {
            this.value = value;
        }
    }

    private static final Charset GBK = Charset.forName("GBK");

    private final Vector<Byte> command = new Vector<>();

    public Vector<Byte> getCommand() {
        return command;
    }

    /** ESC @ */
    public void addInitializePrinter() {
        add(0x1B, 0x40);
    }

    /** FS &: two-byte (Chinese) characters. */
    public void addSelectKanjiMode() {
        add(0x1C, 0x26);
    }

    /** ESC d n: print and feed n lines. */
    public void addPrintAndFeedLines(byte lines) {
        add(0x1B, 0x64, lines);
    }

    /** ESC a n */
    public void addSelectJustification(JUSTIFICATION justification) {
        add(0x1B, 0x61, justification.value);
    }

    /** ESC ! n: font in bit 0, emphasized bit 3, double height bit 4, double width bit 5, underline bit 7. */
    public void addSelectPrintModes(FONT font, ENABLE emphasized, ENABLE doubleHeight, ENABLE doubleWidth,
                                    ENABLE underline) {
        int mode = font.value;
        if (emphasized == ENABLE.ON) {
            mode |= 0x08;
        }
        if (doubleHeight == ENABLE.ON) {
            mode |= 0x10;
        }
        if (doubleWidth == ENABLE.ON) {
            mode |= 0x20;
        }
        if (underline == ENABLE.ON) {
            mode |= 0x80;
        }
        add(0x1B, 0x21, mode);
    }

    /** GS ! n: width zoom in the high nibble, height zoom in the low one. */
    public void addSetCharcterSize(WIDTH_ZOOM width, HEIGHT_ZOOM height) {
        add(0x1D, 0x21, (width.value << 4) | height.value);
    }

    /** Null adds nothing. */
    public void addText(String text) {
        if (text == null) {
            return;
        }
        for (byte b : text.getBytes(GBK)) {
            command.add(b);
        }
    }

    /** LF */
    public void addPrintAndLineFeed() {
        add(0x0A);
    }

    /** ESC 3 n: line spacing in dots. */
    public void addSetLineSpacing(byte spacing) {
        add(0x1B, 0x33, spacing);
    }

    /** ESC $ nL nH: next text starts this many dots from the line start. */
    public void addSetAbsolutePrintPosition(short position) {
        add(0x1B, 0x24, position & 0xFF, (position >> 8) & 0xFF);
    }

    private void add(int... bytes) {
        for (int b : bytes) {
            command.add((byte) b);
        }
    }
}
