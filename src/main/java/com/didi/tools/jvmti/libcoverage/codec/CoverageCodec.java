/*
 * Turns a set of coverage strings into bytes with Java object serialization, and optionally into a
 * single-line Base64 string. It also offers zlib compression and decompression of byte arrays.
 * serializeToBase64 builds on serialize, while deflate and inflate stand apart and are not called
 * by either serializer.
 */
package com.didi.tools.jvmti.libcoverage.codec;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.HashSet;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

public class CoverageCodec {

    public static byte[] deflate(byte[] src) throws IOException {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        DeflaterOutputStream dos = new DeflaterOutputStream(os);
        dos.write(src);
        // Closing finishes the deflater, so the trailing compressed block reaches os before its
        // bytes are read.
        dos.close();
        return os.toByteArray();
    }

    public static byte[] inflate(byte[] src) throws IOException {
        ByteArrayInputStream ins = new ByteArrayInputStream(src);
        InflaterInputStream iis = new InflaterInputStream(ins);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4 * 1024];
        int len;
        // Reads in 4 KiB chunks until end of stream; input that is not valid zlib data makes read
        // throw an IOException.
        while ((len = iis.read(buf)) != -1) {
            out.write(buf, 0, len);
        }
        iis.close();
        return out.toByteArray();
    }

    public static byte[] serialize(HashSet<String> coverage) throws IOException {
        // 序列化
        ByteArrayOutputStream ba = new ByteArrayOutputStream();
        ObjectOutputStream os = new ObjectOutputStream(ba);
        os.writeObject(coverage);
        // Flushing pushes the buffered object data into ba so that toByteArray returns the
        // complete stream.
        os.flush();
        return ba.toByteArray();
    }


    public static String serializeToBase64(HashSet<String> coverage) throws IOException {
        byte[] bytes = serialize(coverage);
        // NO_WRAP keeps the encoded result on one line, with no newline characters inserted.
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

}
