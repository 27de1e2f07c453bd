/*
 * Reads text from an app asset or a file and writes one SDK file under the app's files directory;
 * each method catches any exception, logs its localized message through QNLogUtils and returns
 * null or false instead of throwing.
 */
package app.scale.util;

import android.content.Context;

import app.StringBuilderUtils;
import com.qingniu.qnble.utils.QNLogUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class SdkFileUtil {
    /**
     * Lines are joined with no separator, so the asset's line breaks are dropped; closing the
     * reader also closes the asset stream.
     */
    public static String readAssetFile(Context context, String fileName) {
        try {
            InputStream is = context.getAssets().open(fileName);
            InputStreamReader reader = new InputStreamReader(is);
            BufferedReader br = new BufferedReader(reader);
            StringBuilder sb = new StringBuilder();
            String line;
            try {
                while ((line = br.readLine()) != null) {
                    sb.append(line);
                }
            } finally {
                reader.close();
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            QNLogUtils.log(new Object[]{StringBuilderUtils.startBuilder("读取assets目录下文件数据异常:").append(e.getLocalizedMessage()).toString()});
            return null;
        }
    }

    public static String readFile(File file) {
        try {
            // A missing or unreadable file returns null without logging, unlike a read error.
            if (!file.exists() || !file.canRead()) {
                return null;
            }
            // FileReader decodes with the platform default charset, the same one getBytes uses
            // when writing.
            BufferedReader br = new BufferedReader(new FileReader(file));
            StringBuilder sb = new StringBuilder();
            String line;
            try {
                while ((line = br.readLine()) != null) {
                    sb.append(line);
                }
            } finally {
                br.close();
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            QNLogUtils.log(new Object[]{StringBuilderUtils.startBuilder("读取指定地址的文件数据异常:").append(e.getLocalizedMessage()).toString()});
            return null;
        }
    }

    public static boolean writeSdkFile(Context context, String content) {
        File f = new File(getSdkFilePath(context));
        boolean success = false;
        try {
            // Parent directories are created only when the file itself is absent.
            if (!f.exists()) {
                (new File(f.getParent())).mkdirs();
                f.createNewFile();
            }
            // Opened without append, so each write replaces the whole file.
            FileOutputStream fos = new FileOutputStream(f);
            try {
                fos.write(content.getBytes());
            } finally {
                fos.close();
            }
            // Reached only if writing and closing both succeed; a failed close also returns false.
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
            QNLogUtils.log(new Object[]{StringBuilderUtils.startBuilder("写数据到指定的文件异常:").append(e.getLocalizedMessage()).toString()});
        }
        return success;
    }

    public static String getSdkFilePath(Context context) {
        return context.getFilesDir() + "/qnSDK/sdk.txt";
    }
}
