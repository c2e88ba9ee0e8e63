/*
 * Kind of a call entry, named by the function before its '(' as in update('tid', key, value); a name
 * of no known kind is None.
 */
package unnamed;

public enum FunctionKind {
    None,
    Update;

    public static FunctionKind fromName(String entry) {
        int open = entry.indexOf('(');
        String function = (open < 0 ? entry : entry.substring(0, open)).trim();
        for (FunctionKind kind : values()) {
            if (kind.name().equalsIgnoreCase(function)) {
                return kind;
            }
        }
        return None;
    }
}
