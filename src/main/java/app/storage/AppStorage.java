/*
 * Provides app-wide storage helpers. A per-install id is read from shared preferences, or created
 * and saved there, when the class is first loaded. PhotoFile builds photo names from that id plus
 * a timestamp and a random part. readUriBytes copies the content behind a uri into memory. The
 * static block reads BaseApplication.application, so that field must be set before any member of
 * this class is touched.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;

import com.zalroren.BaseApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;
import java.util.UUID;

public class AppStorage {
    /**
     * The pattern yields 16 characters: a 10-digit year-to-hour run followed by :mm:ss.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHH:mm:ss");
    public static String cameraPath = Environment.DIRECTORY_DCIM + File.separator + "Camera";

    public static final String installId;

    // Per-install id, generated once and kept in the shared preferences
    static {
        SharedPreferences sharedPreferences =
                BaseApplication.application.getSharedPreferences("global_lifecycle", Context.MODE_PRIVATE);
        String id = sharedPreferences.getString("InstallId", null);
        if (id == null) {
            // A random UUID with its dashes removed gives 32 hex characters.
            id = UUID.randomUUID().toString().replace("-", "");
            // commit writes synchronously, so the id is saved before installId is assigned, and
            // later loads read the same value.
            sharedPreferences.edit().putString("InstallId", id).commit();
        }
        installId = id;
    }

    public static class PhotoFile {
        public Date createdAt = new Date(System.currentTimeMillis());
        public String path;
        public String extra;
        public Object tag;
        /**
         * Reading installId here forces AppStorage's static block to run before PhotoFile's own
         * statics are set.
         */
        public static String installPrefix = installId;

        public PhotoFile(String namePrefix) {
            // The result is a bare name, not a full path: install id, 16-character timestamp, a
            // float in [0, 1) as text, the caller's prefix, then .jpg. The random float lowers the
            // chance that two names made in the same second collide.
            this.path = installPrefix + dateFormat.format(createdAt) + new Random().nextFloat() + namePrefix + ".jpg";
        }

        public PhotoFile(String namePrefix, String suffix) {
            // Same layout as above, but the caller supplies the whole ending, including any dot.
            this.path = installPrefix + dateFormat.format(createdAt) + new Random().nextFloat() + namePrefix + suffix;
        }
    }

    // Reads the content behind the uri into a byte array; null when it cannot be opened or read
    public static byte[] readUriBytes(Context context, Uri uri) {
        InputStream inputStream = null;
        byte[] bytes = null;
        try {
            inputStream = context.getContentResolver().openInputStream(uri);
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                // Copies in 8192-byte chunks until read returns -1 at end of stream.
                for (int n; (n = inputStream.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
                bytes = out.toByteArray();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // The finally block closes the stream whether or not the copy succeeded.
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return bytes;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

}
