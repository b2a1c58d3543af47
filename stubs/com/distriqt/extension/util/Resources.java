// Stand-in for distriqt's Resources util, which no registry serves: it looks the resource up in
// the generated R class of the given package.
package com.distriqt.extension.util;

public class Resources {
    /**
     * returns the id of the named resource of a type ("drawable", "string", ...) in a package
     * @return the resource id, or 0 if the package has no such resource
     */
    public static int getResourseIdByName(String packageName, String type, String name) {
        try {
            return Class.forName(packageName + ".R$" + type).getField(name).getInt(null);
        } catch (Exception e) {
            return 0;
        }
    }
}
