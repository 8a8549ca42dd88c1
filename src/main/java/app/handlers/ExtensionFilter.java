/*
 * Accepts directories, and files whose extension appears in an extension collection held by the
 * owner. The owner's type depends on mode: 0 means an ExplorerExport, 1 or 2 means an
 * ExportClickListener's owner, and anything else means an ExplorerImport.
 */
package app.handlers;

import com.Valrolio.morcontacts.ExplorerExport;
import com.Valrolio.morcontacts.ExplorerImport;

import java.io.File;
import java.io.FileFilter;

public final class ExtensionFilter
    implements FileFilter
{

    @Override
    public final boolean accept(File file)
    {
        switch (mode) {
            default:
                // Directories always pass, so the user can browse into them.
                if(file.isDirectory()) {return true;}
                // The extension runs from the last dot and keeps the dot, so "a.b.morc" is tested
                // as ".morc"; names without a dot are refused.
                if (file.getName().contains(".") && ((ExplorerImport)owner).extensions.contains(file.getName().substring(file.getName().lastIndexOf("."))))
                {
                    return true;}
                return false;
            case 0:
                if(file.isDirectory()) {return true;}
                if (file.getName().contains(".") && ((ExplorerExport)owner).extensions.contains(file.getName().substring(file.getName().lastIndexOf("."))))
                {
                    return true;
                }
                return false;
            case 1:
            case 2:
                if(file.isDirectory()) {return true;}
                if (file.getName().contains(".") && ((ExportClickListener) owner).owner.extensions.contains(file.getName().substring(file.getName().lastIndexOf("."))))
                {
                    return true;
                }
                return false;
        }
    }

    public final Object owner;
    public final int mode;

    public ExtensionFilter(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;}
}
