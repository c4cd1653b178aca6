package app.adapter2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Local asset-pack storage: one directory per pack under root, holding one directory per version
 * named by its version number.
 */
public final class PackStorage {
    public final File root;
    public final PackVersionSource versionSource;

    public PackStorage(File root, PackVersionSource versionSource) {
        this.root = root;
        this.versionSource = versionSource;
    }

    /**
     * The newest stored version directory of the pack, or null when the pack is not stored.
     */
    public File findPackLocation(String packName) throws IOException {
        File packDir = new File(root, packName).getCanonicalFile();
        int version = readVersion(packDir, true);
        return version < 0 ? null : new File(packDir, String.valueOf(version));
    }

    public List<File> listPackDirectories() {
        List<File> directories = new ArrayList<>();
        File[] files = root.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    directories.add(file);
                }
            }
        }
        return directories;
    }

    /**
     * The highest (newest true) or lowest version among the numeric sub-directory names of
     * packDir; -1 when there is none.
     */
    public static int readVersion(File packDir, boolean newest) {
        int found = -1;
        File[] files = packDir.listFiles();
        if (files == null) {
            return found;
        }
        for (File file : files) {
            int version;
            try {
                version = Integer.parseInt(file.getName());
            } catch (NumberFormatException e) {
                continue;
            }
            if (!file.isDirectory() || version < 0) {
                continue;
            }
            if (found < 0 || (newest ? version > found : version < found)) {
                found = version;
            }
        }
        return found;
    }

    /**
     * Deletes the file, or the directory with everything below it.
     */
    public static void deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }
}
