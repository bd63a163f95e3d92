/*
 * Converts byte arrays to and from gzip format entirely in memory. Each method wraps the array in
 * streams and closes them in a finally block, even when reading or writing throws.
 */
package com.lib.common.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class GzipUtils {
    public static byte[] decompress(byte[] compressedBytes) throws IOException {
        ByteArrayInputStream bci = null;
        GZIPInputStream gis = null;
        try {
            bci = new ByteArrayInputStream(compressedBytes);
            gis = new GZIPInputStream(bci);
            // Input that is not gzip data surfaces as an IOException, thrown from either the
            // stream constructor or the read.
            return StreamUtils.readAll(gis);
        } finally {
            if (gis != null) {
                gis.close();
            }
            if (bci != null) {
                bci.close();
            }
        }
    }

    public static byte[] compress(byte[] uncompressedBytes) throws IOException {
        // 4096 is only the starting capacity; the buffer grows for larger output.
        ByteArrayOutputStream bco = new ByteArrayOutputStream(4096);
        GZIPOutputStream gos = null;
        try {
            gos = new GZIPOutputStream(bco);
            gos.write(uncompressedBytes);
            gos.flush();
        } finally {
            gos.close();
            bco.close();
        }
        // read after closing so the gzip trailer is included
        return bco.toByteArray();
    }
}
