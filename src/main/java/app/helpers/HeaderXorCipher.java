/*
 * Scrambles or restores a file in place by XOR-ing only its leading bytes through a memory-mapped
 * FileChannel. XOR is its own inverse, so running the same key twice gives back the original
 * bytes. The three public wrappers swap a null or empty key for a fixed default and turn errors
 * into false. xorHeaderOfFile and xorHeaderOfPath do the actual rewrite. The lazily created
 * singleton holds no state.
 */
package app.helpers;

import app.logging.AppLogger;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

/** Scrambles or restores a file by XOR-ing its first 28 bytes with a key. */
public final class HeaderXorCipher {
    public static HeaderXorCipher instance;

    /**
     * Creation is synchronized on the class, so concurrent first calls share one instance.
     */
    public static HeaderXorCipher getInstance() {
        synchronized (HeaderXorCipher.class) {
            if (instance == null) {
                instance = new HeaderXorCipher();
            }
        }
        return instance;
    }

    public final boolean encryptFileWithKey(File file, String key) {
        try {
            // A missing key is replaced by the same fixed default on both encrypting and
            // restoring, so the two passes use matching masks.
            if (AppUtils.isNullOrEmpty(key)) {
                key = "abcdefg";
            }
            return xorHeaderOfFile(file, key);
        } catch (Exception e) {
            AppLogger.log(e.getMessage());
            e.printStackTrace();
            return false;
        }
    }

    public final boolean encryptPathWithKey(String path, String key) {
        try {
            if (AppUtils.isNullOrEmpty(key)) {
                key = "abcdefg";
            }
            return xorHeaderOfPath(path, key);
        } catch (Exception e) {
            AppLogger.log(e.getMessage());
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Like encryptPathWithKey but without logging through AppLogger; any failure still returns
     * false.
     */
    public final boolean tryEncryptPathWithKey(String path, String key) {
        try {
            if (xorHeaderOfPath(path, AppUtils.isNullOrEmpty(key) ? "abcdefg" : key)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }

    /**
     * Returns false when the file is missing or any step throws, and true once the bytes are
     * written back. A file shorter than 28 bytes has only its own length mapped; an empty file
     * maps zero bytes and still returns true.
     */
    public final boolean xorHeaderOfFile(File file, String key) {
        int mask;
        try {
            if (file.exists()) {
                try (RandomAccessFile randomAccessFile = new RandomAccessFile(file, "rw");
                     FileChannel channel = randomAccessFile.getChannel()) {
                    // Worked case: a 10-byte file with a 7-character key XORs bytes 0 to 6 with
                    // the key's characters, and bytes 7, 8 and 9 with 7, 8 and 9.
                    int min = (int) Math.min(randomAccessFile.length(), 28L);
                    MappedByteBuffer map = channel.map(FileChannel.MapMode.READ_WRITE, 0, min);
                    // Bytes past the key's length are XOR-ed with their own index.
                    for (int i = 0; i < min; i++) {
                        byte b = map.get(i);
                        if (i <= key.length() - 1) {
                            mask = key.charAt(i);
                        } else {
                            mask = i;
                        }
                        // The cast keeps only the low 8 bits, so a key character above 255
                        // contributes just its low byte.
                        map.put(i, (byte) (b ^ mask));
                    }
                    // force writes the mapped changes through to the file before the method
                    // reports success.
                    map.force();
                    map.clear();
                    channel.close();
                    randomAccessFile.close();
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same transform as xorHeaderOfFile, except the File is built from the path string.
     */
    public final boolean xorHeaderOfPath(String path, String key) {
        int mask;
        try {
            File file = new File(path);
            if (file.exists()) {
                try (RandomAccessFile randomAccessFile = new RandomAccessFile(file, "rw");
                     FileChannel channel = randomAccessFile.getChannel()) {
                    int min = (int) Math.min(randomAccessFile.length(), 28L);
                    MappedByteBuffer map = channel.map(FileChannel.MapMode.READ_WRITE, 0, min);
                    // Bytes past the key's length are XOR-ed with their own index.
                    for (int i = 0; i < min; i++) {
                        byte b = map.get(i);
                        if (i <= key.length() - 1) {
                            mask = key.charAt(i);
                        } else {
                            mask = i;
                        }
                        map.put(i, (byte) (b ^ mask));
                    }
                    map.force();
                    map.clear();
                    channel.close();
                    randomAccessFile.close();
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
