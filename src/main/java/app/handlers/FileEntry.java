/*
 * Holds one row of a file listing, with directory and parent flags, and orders rows by name
 * ignoring case.
 */
package app.handlers;

public final class FileEntry implements Comparable {
    public final String name;
    public final String description;
    public final String path;
    public final boolean directory;
    public final boolean parent;

    public FileEntry(String name, String description, String path, boolean directory, boolean parent) {
        this.name = name;
        this.description = description;
        this.path = path;
        this.directory = directory;
        this.parent = parent;
    }

    /**
     * Lower-cased names are compared, so "apple" sorts before "Banana". A null name on this entry
     * throws IllegalArgumentException, a null name on the other throws NullPointerException, and
     * an argument that is not a FileEntry throws ClassCastException.
     */
    @Override
    public final int compareTo(Object other) {
        FileEntry otherEntry = (FileEntry) other;
        if (this.name == null) {
            throw new IllegalArgumentException();
        }
        return this.name.toLowerCase().compareTo(otherEntry.name.toLowerCase());
    }
}
