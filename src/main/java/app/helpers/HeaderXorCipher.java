package app.helpers;

import app.logging.AppLogger;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

/** Scrambles or restores a file by XOR-ing its first 28 bytes with a key. */
public final class HeaderXorCipher {
    public static HeaderXorCipher instance;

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
            if (AppUtils.isNullOrEmpty(key)) {
                key = "abcdefg";
            }
            if (AppUtils.isNullOrEmpty(key)) {
                key = "abcdefg";
            }
            return xorHeaderOfFile(file, key);
        } catch (Exception e2) {
            AppLogger.log(e2.getMessage());
            e2.printStackTrace();
            return false;
        }
    }

    public final boolean encryptPathWithKey(String str, String str2) {
        try {
            if (AppUtils.isNullOrEmpty(str2)) {
                str2 = "abcdefg";
            }
            return xorHeaderOfPath(str, str2);
        } catch (Exception e2) {
            AppLogger.log(e2.getMessage());
            e2.printStackTrace();
            return false;
        }
    }

    public final boolean tryEncryptPathWithKey(String str, String str2) {
        try {
            if (xorHeaderOfPath(str, AppUtils.isNullOrEmpty(str2) ? "abcdefg" : str2)) {
                return true;
            }
        } catch (Exception e2) {
            e2.printStackTrace();
            return false;
        }
        return false;
    }

    public final boolean xorHeaderOfFile(File file, String str) {
        int i;
        try {
            if (file.exists()) {
                try (RandomAccessFile randomAccessFile = new RandomAccessFile(file, "rw");
                     FileChannel channel = randomAccessFile.getChannel()) {
                    int min = (int) Math.min(randomAccessFile.length(), 28L);
                    MappedByteBuffer map = channel.map(FileChannel.MapMode.READ_WRITE, 0, min);
                    // Bytes past the key's length are XOR-ed with their own index.
                    for (int i2 = 0; i2 < min; i2++) {
                        byte b = map.get(i2);
                        if (i2 <= str.length() - 1) {
                            i = str.charAt(i2);
                        } else {
                            i = i2;
                        }
                        map.put(i2, (byte) (b ^ i));
                    }
                    map.force();
                    map.clear();
                    channel.close();
                    randomAccessFile.close();
                    return true;
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        return false;
    }

    public final boolean xorHeaderOfPath(String str, String str2) {
        int i;
        try {
            File file = new File(str);
            if (file.exists()) {
                try (RandomAccessFile randomAccessFile = new RandomAccessFile(file, "rw");
                     FileChannel channel = randomAccessFile.getChannel()) {
                    int min = (int) Math.min(randomAccessFile.length(), 28L);
                    MappedByteBuffer map = channel.map(FileChannel.MapMode.READ_WRITE, 0, min);
                    // Bytes past the key's length are XOR-ed with their own index.
                    for (int i2 = 0; i2 < min; i2++) {
                        byte b = map.get(i2);
                        if (i2 <= str2.length() - 1) {
                            i = str2.charAt(i2);
                        } else {
                            i = i2;
                        }
                        map.put(i2, (byte) (b ^ i));
                    }
                    map.force();
                    map.clear();
                    channel.close();
                    randomAccessFile.close();
                    return true;
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        return false;
    }
}
