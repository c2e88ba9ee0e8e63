/*
 * Turns a JSON object's name field into CallEntry objects, each with a FunctionKind and an
 * argument list, and applies tid entries to TidStore.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

// 解析 name 字段中以分号分隔的函数调用条目，如 fn('a', 'b')。
public class CallEntry {

    private String name;
    private FunctionKind kind;
    private String[] parts;

    public CallEntry(String name, FunctionKind kind) {
        this.name = name;
        this.kind = kind;
    }

    public static List<CallEntry> parseEntries(JSONObject jsonObject){
        List<CallEntry> entries = new ArrayList<>();
        if (jsonObject != null){
            String[] items = splitEntries(jsonObject.optString("name",""));
            // Items whose kind resolves to FunctionKind.None are dropped, and an empty or missing
            // name gives an empty list. Because the split is on every ';', a semicolon inside an
            // argument also splits the entry.
            for (int i = 0; items != null && i < items.length; i++){
                FunctionKind itemKind = FunctionKind.fromName(items[i]);
                if (itemKind != FunctionKind.None) {
                    CallEntry item = new CallEntry(items[i], itemKind);
                    // parts is null when the item has no well-formed pair of parentheses.
                    item.parts = parseArguments(items[i]);
                    entries.add(item);
                }
            }
        }
        return entries;
    }

    public FunctionKind getKind() {
        return kind;
    }

    public String[] getParts() {
        return parts;
    }

    // 仅处理参数为 ('tid', key, value) 的条目，把 key/value 写入 TidStore。
    public static void applyTidEntry(CallEntry entry) {
        String[] parts = entry.getParts();
        // Expects non-null parts. Any argument count other than three is ignored.
        if (parts.length != 3) {
            return;
        }
        if (TextUtils.equals("tid", parts[0])) {
            TidStore tidStore = TidStore.getInstance(ContextHolder.getInstance().getContext());
            // An empty key or value leaves the store unchanged.
            if (!TextUtils.isEmpty(parts[1]) && !TextUtils.isEmpty(parts[2])) {
                tidStore.put(parts[1], parts[2]);
            }
        }
    }

    private static String[] splitEntries(String entries){
        if (!TextUtils.isEmpty(entries)){
            return entries.split(";");
        }
        return null;
    }

    private static String[] parseArguments(String entry) {
        String[] quotedArguments;
        List<String> arguments = new ArrayList<>();
        int openParen = entry.indexOf('(');
        int closeParen = entry.lastIndexOf(')');
        // Uses the first '(' and the last ')', so nested parentheses stay inside the arguments. A
        // missing or misordered pair gives null.
        if (openParen == -1 || closeParen == -1 || (closeParen <= openParen) || (quotedArguments = entry.substring(openParen + 1, closeParen).split("' *, *'", -1)) == null) {
            return null;
        }
        // Arguments split only at quote-comma-quote, and then all quotes are removed. For example,
        // 'tid', 'k','v' gives tid, k, v, while an unquoted a, b stays one argument "a, b".
        for (String item : quotedArguments){
            arguments.add(item.trim().replaceAll("'","").replaceAll("\"",""));
        }
        return arguments.toArray(new String[0]);
    }

}
