package app.handlers;

/**
 * Sorts entries by name with case ignored.
 */
public final class FileEntry implements Comparable {
    public final String name;
    public final String path;
    public final String extension;
    public final boolean hidden;
    public final boolean selectable;

    public FileEntry(String name, String path, String extension, boolean hidden, boolean selectable) {
        this.name = name;
        this.path = path;
        this.extension = extension;
        this.hidden = hidden;
        this.selectable = selectable;
    }

    @Override
    public final int compareTo(Object other) {
        FileEntry otherEntry = (FileEntry) other;
        // Only this entry's name is checked; a null name on the other entry throws
        // NullPointerException instead.
        if (this.name == null) {
            throw new IllegalArgumentException();
        }
        return this.name.toLowerCase().compareTo(otherEntry.name.toLowerCase());
    }
}
