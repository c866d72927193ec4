package comparator;

import java.io.File;
import java.util.Comparator;

/** Orders files by name, ignoring case. */
public class FileComparator implements Comparator<File> {
    @Override
    public int compare(File file, File file2) {
        return file.getName().compareToIgnoreCase(file2.getName());
    }
}
