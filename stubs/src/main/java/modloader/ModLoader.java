/*
 * Stand-in for the game's mod loader, which is not rebuilt: just the script API that the mod browser
 * script calls, and a start that does the host's part. It loads the script into a scope holding that
 * API, then reads standard input to its end: the line "back" is a back press, any other line the name
 * of the screen the game now shows.
 */
package modloader;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.ImporterTopLevel;
import org.mozilla.javascript.NativeJavaClass;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.gen.mod_browser_script_343549860_270184404_2;

public class ModLoader {

    public final Scriptable scope;
    private final Callback callback = new Callback();

    public ModLoader(Context cx) {
        scope = new ImporterTopLevel(cx);
        Scriptable ui = cx.newObject(scope);
        ui.put("Container", ui, new NativeJavaClass(scope, Container.class));
        ui.put("TabbedWindow", ui, new NativeJavaClass(scope, TabbedWindow.class));
        ScriptableObject.putProperty(scope, "", ui);
        ScriptableObject.putProperty(scope, "Callback", Context.javaToJS(callback, scope));
        ScriptableObject.putProperty(scope, "MCSystem", Context.javaToJS(new MCSystem(callback), scope));
        Scriptable packages = (Scriptable) ScriptableObject.getProperty(scope, "Packages");
        ScriptableObject.putProperty(scope, "android", ScriptableObject.getProperty(packages, "android"));
        new mod_browser_script_343549860_270184404_2().exec(cx, scope);
    }

    /** The game's part: each line is a back press ("back") or the name of the screen now shown. */
    public void play(BufferedReader in) throws IOException {
        for (String line; (line = in.readLine()) != null; ) {
            if (line.equals("back")) {
                callback.fire("OnNaviBackPressed");
            } else {
                callback.fire("NativeGuiChanged", line);
            }
        }
    }

    public static void main(String[] args) throws IOException {
        Context cx = Context.enter();
        try {
            new ModLoader(cx).play(new BufferedReader(new InputStreamReader(System.in)));
        } finally {
            Context.exit();
        }
    }

    static void call(Function function, Object... args) {
        Scriptable scope = function.getParentScope();
        function.call(Context.getCurrentContext(), scope, scope, args);
    }

    public static class Callback {
        private final Map<String, List<Function>> functions = new HashMap<>();

        public void addCallback(String name, Function function) {
            functions.computeIfAbsent(name, key -> new ArrayList<>()).add(function);
        }

        void fire(String name, Object... args) {
            for (Function function : functions.getOrDefault(name, List.of())) {
                call(function, args);
            }
        }
    }

    public static class MCSystem {
        private final Callback callback;

        MCSystem(Callback callback) {
            this.callback = callback;
        }

        public void simulateBackPressed() {
            System.out.println("simulated back press");
            callback.fire("OnNaviBackPressed");
        }
    }

    public static class TabbedWindow {
        private final Map<?, ?> location;
        private final Map<Integer, Map<?, ?>> tabs = new TreeMap<>();
        private Map<?, ?> listener;

        public TabbedWindow(Map<?, ?> params) {
            location = (Map<?, ?>) params.get("location");
        }

        public void setEventListener(Map<?, ?> listener) {
            this.listener = listener;
        }

        public void setTab(int index, Map<?, ?> overlay, Map<?, ?> content) {
            tabs.put(index, content);
        }

        @Override
        public String toString() {
            Map<?, ?> padding = (Map<?, ?>) location.get("padding");
            StringBuilder text = new StringBuilder("padding " + padding.get("top") + "/" + padding.get("bottom")
                    + "/" + padding.get("left") + "/" + padding.get("right"));
            tabs.forEach((index, content) -> {
                text.append("; tab ").append(index);
                for (Object drawing : (List<?>) content.get("drawing")) {
                    Number color = (Number) ((Map<?, ?>) drawing).get("color");
                    text.append(", colour ").append(Integer.toHexString(color.intValue()));
                }
                ((Map<?, ?>) content.get("elements")).forEach((name, element) ->
                        text.append(", ").append(name).append(' ').append(((Map<?, ?>) element).values()));
            });
            return text.toString();
        }
    }

    public static class Container {
        private TabbedWindow shown;

        public void openAs(TabbedWindow window) {
            shown = window;
            System.out.println("window opened: " + window);
            call((Function) window.listener.get("onOpen"));
        }

        public void close() {
            TabbedWindow window = shown;
            if (window != null) {
                shown = null;
                System.out.println("window closed");
                call((Function) window.listener.get("onClose"));
            }
        }
    }
}
