// Stands in for the ESC/POS thermal printer library's EscPosPrinter and text parser (not served by Maven
// Central): turns formatted receipt text into ESC/POS bytes and writes them to the printer connection.
// Each "\n"-separated line holds columns opened by [L], [C] or [R] (alignment); inside them <b>...</b> is
// bold and <img>HEX</img> is a raster image made by PrinterTextParserImg.
package com.dantsu.escposprinter;

import com.dantsu.escposprinter.connection.DeviceConnection;
import com.dantsu.escposprinter.textparser.PrinterTextParserImg;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EscPosPrinter extends EscPosPrinterSize {
    private static final Pattern COLUMN = Pattern.compile("\\[([LCR])]");
    private static final Pattern IMAGE = Pattern.compile("<img>([0-9A-Fa-f\\s]*)</img>");
    private static final Pattern BOLD = Pattern.compile("</?b>");
    // Code page 16 (Windows-1252) on the printer side, the same charset on ours.
    private static final Charset CHARSET = Charset.forName("windows-1252");
    private static final int CODE_PAGE = 16;

    private final DeviceConnection printerConnection;

    public EscPosPrinter(DeviceConnection printerConnection, int printerDpi, float printerWidthMM, int printerNbrCharactersPerLine) throws IOException {
        super(printerDpi, printerWidthMM, printerNbrCharactersPerLine);
        this.printerConnection = printerConnection;
        printerConnection.connect();
    }

    public EscPosPrinter printFormattedText(String text) throws IOException {
        printerConnection.write(format(text));
        return this;
    }

    public void disconnectPrinter() {
        printerConnection.disconnect();
    }

    byte[] format(String text) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        write(out, 0x1B, 0x40, 0x1B, 0x74, CODE_PAGE);
        String[] lines = text.split("\n", -1);
        // The text after the last "\n" is a line only when it isn't empty.
        int count = lines[lines.length - 1].isEmpty() ? lines.length - 1 : lines.length;
        for (int i = 0; i < count; i++) formatLine(out, lines[i]);
        return out.toByteArray();
    }

    private void formatLine(ByteArrayOutputStream out, String line) {
        List<Character> aligns = new ArrayList<>();
        List<String> columns = new ArrayList<>();
        Matcher m = COLUMN.matcher(line);
        int start = 0;
        char align = 'L';
        while (m.find()) {
            // Text before a tag closes the column opened by the previous tag (or a left one).
            if (m.start() > start) {
                aligns.add(align);
                columns.add(line.substring(start, m.start()));
            }
            align = m.group(1).charAt(0);
            start = m.end();
        }
        aligns.add(align);
        columns.add(line.substring(start));

        Matcher image = IMAGE.matcher(line);
        if (image.find()) {
            int index = 0;
            while (index < columns.size() - 1 && !columns.get(index).contains("<img>")) index++;
            write(out, 0x1B, 0x61, alignCode(aligns.get(index)));
            byte[] raster = PrinterTextParserImg.hexadecimalStringToBytes(image.group(1).replaceAll("\\s", ""));
            out.write(raster, 0, raster.length);
            return;
        }

        if (columns.size() == 1) {
            write(out, 0x1B, 0x61, alignCode(aligns.get(0)));
            writeStyled(out, columns.get(0));
        } else {
            write(out, 0x1B, 0x61, 0);
            int visible = 0;
            for (String column : columns) visible += plain(column).length();
            int free = printerNbrCharactersPerLine - visible;
            if (free < columns.size() - 1) {
                // Too long for one row: columns one space apart, and the printer wraps.
                for (int i = 0; i < columns.size(); i++) {
                    if (i > 0) writeText(out, " ");
                    writeStyled(out, columns.get(i));
                }
            } else {
                // Each column gets its text plus an equal share of the free space, aligned in it.
                for (int i = 0; i < columns.size(); i++) {
                    int pad = free / columns.size() + (i < free % columns.size() ? 1 : 0);
                    int before = aligns.get(i) == 'R' ? pad : aligns.get(i) == 'C' ? pad / 2 : 0;
                    writeText(out, spaces(before));
                    writeStyled(out, columns.get(i));
                    writeText(out, spaces(pad - before));
                }
            }
        }
        write(out, 0x0A);
    }

    /** Text with <b> and </b> turned into ESC E 1 / ESC E 0; bold never runs past the line. */
    private void writeStyled(ByteArrayOutputStream out, String column) {
        Matcher m = BOLD.matcher(column);
        int start = 0;
        boolean bold = false;
        while (m.find()) {
            writeText(out, column.substring(start, m.start()));
            bold = m.group().equals("<b>");
            write(out, 0x1B, 0x45, bold ? 1 : 0);
            start = m.end();
        }
        writeText(out, column.substring(start));
        if (bold) write(out, 0x1B, 0x45, 0);
    }

    private static String plain(String column) {
        return BOLD.matcher(column).replaceAll("");
    }

    private static String spaces(int n) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < n; i++) s.append(' ');
        return s.toString();
    }

    private static int alignCode(char align) {
        return align == 'C' ? 1 : align == 'R' ? 2 : 0;
    }

    private static void writeText(ByteArrayOutputStream out, String text) {
        byte[] bytes = text.getBytes(CHARSET);
        out.write(bytes, 0, bytes.length);
    }

    private static void write(ByteArrayOutputStream out, int... bytes) {
        for (int b : bytes) out.write(b);
    }
}
