/*
 * Builds a tabbed mod browser window when run as a script, and keeps it in step with the game GUI
 * through callbacks. One class stands for the script body and six JavaScript functions. The _id
 * field, set at construction, decides which body call and construct run and what the metadata
 * getters report. Running the script (id 0) creates the open and close functions (ids 1 and 2),
 * clears the global flag isModBrowserOpened, registers the GUI-change and back-press handlers (ids
 * 3 and 4) and attaches the tab listeners (ids 5 and 6). These functions share state only through
 * scope globals, which they look up by name on each call.
 */
package org.mozilla.javascript.gen;

import org.mozilla.javascript.Callable;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeFunction;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;
import org.mozilla.javascript.ast.FunctionNode;
import org.mozilla.javascript.optimizer.OptRuntime;

public class mod_browser_script_343549860_270184404_2 extends NativeFunction implements Script {

    /**
     * Selects the body this instance runs: 0 is the script itself and 1 to 6 are the nested
     * functions. It is set once in a constructor and read by call, construct and every getter.
     */
    private int _id;

    /**
     * Runs the top-level script. initScript declares the script's top-level names in scope before
     * any statement runs.
     */
    private static Object callScript(mod_browser_script_343549860_270184404_2 fn, Context cx, Scriptable scope, Scriptable thisObj, Object[] args) {
        ScriptRuntime.initScript(fn, thisObj, cx, scope, false);
        // The functions with ids 1 and 2 are built against the script scope, so their
        // getParentScope later returns it. initFunction with FUNCTION_STATEMENT binds each one
        // under its function name.
        NativeFunction openFunction = new mod_browser_script_343549860_270184404_2(scope, cx, 1);
        OptRuntime.initFunction(openFunction, FunctionNode.FUNCTION_STATEMENT, scope, cx);
        NativeFunction closeFunction = new mod_browser_script_343549860_270184404_2(scope, cx, 2);
        OptRuntime.initFunction(closeFunction, FunctionNode.FUNCTION_STATEMENT, scope, cx);
        // The flag starts false, and the GUI-change handler reads it to decide whether the window
        // still needs opening.
        ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "isModBrowserOpened"), Boolean.valueOf(false), cx, scope, "isModBrowserOpened");
        ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "modBrowserUiContainer"), ScriptRuntime.newObject(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, ""), "Container", cx, scope), cx, scope, ScriptRuntime.emptyArgs), cx, scope, "modBrowserUiContainer");
        // Handler id 3 receives GUI-change events. addCallback is called with the Callback object
        // as this, which lastStoredScriptable returns right after getPropFunctionAndThis.
        OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "Callback"), "addCallback", cx, scope), ScriptRuntime.lastStoredScriptable(cx), "NativeGuiChanged", new mod_browser_script_343549860_270184404_2(scope, cx, 3), cx, scope);
        OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "Callback"), "addCallback", cx, scope), ScriptRuntime.lastStoredScriptable(cx), "OnNaviBackPressed", new mod_browser_script_343549860_270184404_2(scope, cx, 4), cx, scope);
        // The vertical padding of 30 goes to top and bottom, and the horizontal padding of 40 goes
        // to left and right.
        ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "defaultTabWindowLocation"), ScriptRuntime.newObjectLiteral(new Object[]{"padding"}, new Object[]{ScriptRuntime.newObjectLiteral(new Object[]{"top", "bottom", "left", "right"}, new Object[]{TAB_PADDING_V, TAB_PADDING_V, TAB_PADDING_H, TAB_PADDING_H}, null, cx, scope)}, null, cx, scope), cx, scope, "defaultTabWindowLocation");
        ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "modBrowserTabWindow"), ScriptRuntime.newObject(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, ""), "TabbedWindow", cx, scope), cx, scope, new Object[]{ScriptRuntime.newObjectLiteral(new Object[]{"location"}, new Object[]{ScriptRuntime.name(cx, scope, "defaultTabWindowLocation")}, null, cx, scope)}), cx, scope, "modBrowserTabWindow");
        // onOpen is id 5, whose body does nothing, and onClose is id 6, which simulates a back
        // press.
        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "modBrowserTabWindow"), "setEventListener", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[]{"onOpen", "onClose"}, new Object[]{new mod_browser_script_343549860_270184404_2(scope, cx, 5), new mod_browser_script_343549860_270184404_2(scope, cx, 6)}, null, cx, scope), cx, scope);
        // The drawing list holds one color entry built with android.graphics.Color.argb(255, 80,
        // 80, 80), which is fully opaque with equal red, green and blue.
        ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "modBrowserWindowContent"), ScriptRuntime.newObjectLiteral(new Object[]{"location", "drawing", "elements"}, new Object[]{ScriptRuntime.newObjectLiteral(ScriptRuntime.emptyArgs, ScriptRuntime.emptyArgs, null, cx, scope), OptRuntime.newArrayLiteral(new Object[]{ScriptRuntime.newObjectLiteral(new Object[]{"type", "color"}, new Object[]{"color", OptRuntime.callN(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "android"), "graphics", cx, scope), "Color", cx, scope), "argb", cx, scope), ScriptRuntime.lastStoredScriptable(cx), new Object[]{ALPHA, COLOR_CHANNEL, COLOR_CHANNEL, COLOR_CHANNEL}, cx, scope)}, null, cx, scope)}, null, 0, cx, scope), ScriptRuntime.newObjectLiteral(new Object[]{"indevMessage"}, new Object[]{ScriptRuntime.newObjectLiteral(new Object[]{"", "", "", ""}, new Object[]{"text", TEXT_SIZE, TEXT_SIZE, "mod browser is not yet operational."}, null, cx, scope)}, null, cx, scope)}, null, cx, scope), cx, scope, "modBrowserWindowContent");
        // The content is installed at tab index 6 with an empty options object, and the result of
        // setTab becomes the script's result.
        return OptRuntime.callN(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "modBrowserTabWindow"), "setTab", cx, scope), ScriptRuntime.lastStoredScriptable(cx), new Object[]{TAB_INDEX, ScriptRuntime.newObjectLiteral(ScriptRuntime.emptyArgs, ScriptRuntime.emptyArgs, null, cx, scope), ScriptRuntime.name(cx, scope, "modBrowserWindowContent")}, cx, scope);
    }

    private static Object callOpenModBrowserWindow(mod_browser_script_343549860_270184404_2 fn, Context cx, Scriptable scope, Scriptable thisObj, Object[] args) {
        // Names resolve from the scope the function was created in, not the caller's scope, so the
        // globals set by the script body are found whatever scope the GUI layer passes.
        scope = fn.getParentScope();
        // Opens the shared container with the tab window as its content.
        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "modBrowserUiContainer"), "openAs", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, scope, "modBrowserTabWindow"), cx, scope);
        return Undefined.instance;
    }

    private static Object callCloseModBrowserWindow(mod_browser_script_343549860_270184404_2 fn, Context cx, Scriptable scope, Scriptable thisObj, Object[] args) {
        scope = fn.getParentScope();
        // Closes the container without checking isModBrowserOpened.
        OptRuntime.callProp0(ScriptRuntime.name(cx, scope, "modBrowserUiContainer"), "close", cx, scope);
        return Undefined.instance;
    }

    private static Object callOnNativeGuiChanged(mod_browser_script_343549860_270184404_2 fn, Context cx, Scriptable scope, Scriptable thisObj, Object[] args) {
        scope = fn.getParentScope();
        // Compares the first argument to "store_screen" with JavaScript loose equality; a missing
        // argument becomes undefined and takes the close branch. For example, "store_screen" with
        // the flag false sets the flag and opens the window. A second "store_screen" finds the
        // flag true and does nothing. Any other value clears the flag and closes the window.
        if (!ScriptRuntime.eq(args.length > 0 ? args[0] : Undefined.instance, "store_screen")) {
            // Clearing the flag here lets the next store_screen event open the window again.
            ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "isModBrowserOpened"), Boolean.valueOf(false), cx, scope, "isModBrowserOpened");
            Callable closeFunction = ScriptRuntime.getNameFunctionAndThis("closeModBrowserWindow", cx, scope);
            Scriptable closeThis = ScriptRuntime.lastStoredScriptable(cx);
            // If the global still holds this class's close function (id 2), its body runs
            // directly. If the name now holds some other function, the generic Callable call runs
            // that function instead.
            if (closeFunction instanceof mod_browser_script_343549860_270184404_2 && ((mod_browser_script_343549860_270184404_2) closeFunction)._id == 2) {
                callCloseModBrowserWindow((mod_browser_script_343549860_270184404_2) closeFunction, cx, scope, closeThis, ScriptRuntime.emptyArgs);
            } else {
                closeFunction.call(cx, scope, closeThis, ScriptRuntime.emptyArgs);
            }
        } else {
            if (!ScriptRuntime.toBoolean(ScriptRuntime.name(cx, scope, "isModBrowserOpened"))) {
                // Setting the flag before the open call makes later store_screen events skip this
                // branch until another screen clears it.
                ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "isModBrowserOpened"), Boolean.valueOf(true), cx, scope, "isModBrowserOpened");
                Callable openFunction = ScriptRuntime.getNameFunctionAndThis("openModBrowserWindow", cx, scope);
                Scriptable openThis = ScriptRuntime.lastStoredScriptable(cx);
                // This uses the same direct-call shortcut as the close path, keyed on id 1.
                if (openFunction instanceof mod_browser_script_343549860_270184404_2 && ((mod_browser_script_343549860_270184404_2) openFunction)._id == 1) {
                    callOpenModBrowserWindow((mod_browser_script_343549860_270184404_2) openFunction, cx, scope, openThis, ScriptRuntime.emptyArgs);
                } else {
                    openFunction.call(cx, scope, openThis, ScriptRuntime.emptyArgs);
                }
            }
        }
        return Undefined.instance;
    }

    private static Object callOnNaviBackPressed(mod_browser_script_343549860_270184404_2 fn, Context cx, Scriptable scope, Scriptable thisObj, Object[] args) {
        scope = fn.getParentScope();
        // closeModBrowserWindow is looked up by name on every press, so a reassigned global is
        // used. This handler leaves isModBrowserOpened unchanged.
        Callable closeFunction = ScriptRuntime.getNameFunctionAndThis("closeModBrowserWindow", cx, scope);
        Scriptable closeThis = ScriptRuntime.lastStoredScriptable(cx);
        if (closeFunction instanceof mod_browser_script_343549860_270184404_2 && ((mod_browser_script_343549860_270184404_2) closeFunction)._id == 2) {
            callCloseModBrowserWindow((mod_browser_script_343549860_270184404_2) closeFunction, cx, scope, closeThis, ScriptRuntime.emptyArgs);
        } else {
            closeFunction.call(cx, scope, closeThis, ScriptRuntime.emptyArgs);
        }
        return Undefined.instance;
    }

    private static Object callOnTabOpen(mod_browser_script_343549860_270184404_2 fn, Context cx, Scriptable scope, Scriptable thisObj, Object[] args) {
        // The listener does no work; it only resets the scope the way the other functions do.
        scope = fn.getParentScope();
        return Undefined.instance;
    }

    private static Object callOnTabClose(mod_browser_script_343549860_270184404_2 fn, Context cx, Scriptable scope, Scriptable thisObj, Object[] args) {
        scope = fn.getParentScope();
        // Closing the tab asks MCSystem to simulate a back press instead of closing the container
        // itself.
        OptRuntime.callProp0(ScriptRuntime.name(cx, scope, "MCSystem"), "simulateBackPressed", cx, scope);
        return Undefined.instance;
    }

    // expose as constructor
    private static Object constructOpenModBrowserWindow(mod_browser_script_343549860_270184404_2 fn, Context cx, Scriptable scope, Scriptable thisObj, Object[] args) {
        // Under new, a fresh object from createObject is passed as this. The body always returns
        // undefined, so the fresh object is returned.
        Scriptable newInstance = fn.createObject(cx, scope);
        Object result = callOpenModBrowserWindow(fn, cx, scope, newInstance, args);
        return (result instanceof Scriptable) ? result : newInstance;
    }

    // expose as constructor
    private static Object constructCloseModBrowserWindow(mod_browser_script_343549860_270184404_2 fn, Context cx, Scriptable scope, Scriptable thisObj, Object[] args) {
        // This follows the same pattern as for the open function. Close also returns undefined, so
        // the new object is returned.
        Scriptable newInstance = fn.createObject(cx, scope);
        Object result = callCloseModBrowserWindow(fn, cx, scope, newInstance, args);
        return (result instanceof Scriptable) ? result : newInstance;
    }

    /**
     * Boxed constants passed straight into object literals and calls in the script body. Static
     * initialisation runs at class load, before any call can read them.
     */
    private static Integer TAB_PADDING_V = Integer.valueOf(30);
     private static Integer TAB_PADDING_H = Integer.valueOf(40);
     private static Integer ALPHA = Integer.valueOf(255);
     private static Integer COLOR_CHANNEL = Integer.valueOf(80);
     private static Integer TEXT_SIZE = Integer.valueOf(20);
     /**
      * The tab index passed to setTab.
      */
     private static Integer TAB_INDEX = Integer.valueOf(6);
    public static void main(String[] args) {
        // Runs the script body as a standalone program through OptRuntime.main, using an id-0
        // instance.
        OptRuntime.main(new mod_browser_script_343549860_270184404_2(), args);
    }

    /**
     * Creates the script instance: id 0 selects callScript in call and the script's entries in the
     * getters.
     */
    public mod_browser_script_343549860_270184404_2() {
        _id = 0;
    }

    /**
     * Builds one of the nested functions. Each init path calls initScriptFunction, which sets up
     * the function's parent scope and prototype from scope. The default branch also covers id 1.
     */
    public mod_browser_script_343549860_270184404_2(Scriptable scope, Context cx, int id) {
        _id = id;
        switch (_id) {
            default: this.initOpenModBrowserWindow(cx, scope); break;
            case 2: this.initCloseModBrowserWindow(cx, scope); break;
            case 3: this.initOnNativeGuiChanged(cx, scope); break;
            case 4: this.initOnNaviBackPressed(cx, scope); break;
            case 5: this.initOnTabOpen(cx, scope); break;
            case 6: this.initOnTabClose(cx, scope); break;
        }
    }

    /**
     * All six init methods share this single body.
     */
    private final void initOpenModBrowserWindow(Context cx, Scriptable scope) {
        initScriptFunction(cx, scope);
    }

    private final void initCloseModBrowserWindow(Context cx, Scriptable scope) {
        initScriptFunction(cx, scope);
    }

    private final void initOnNativeGuiChanged(Context cx, Scriptable scope) {
        initScriptFunction(cx, scope);
    }

    private final void initOnNaviBackPressed(Context cx, Scriptable scope) {
        initScriptFunction(cx, scope);
    }

    private final void initOnTabOpen(Context cx, Scriptable scope) {
        initScriptFunction(cx, scope);
    }

    private final void initOnTabClose(Context cx, Scriptable scope) {
        initScriptFunction(cx, scope);
    }

    @Override
    public final Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args) {
        // With no top call active, doTopCall sets one up and then calls back into this method,
        // which then reaches the switch.
        if (!ScriptRuntime.hasTopCall(cx)) {
            return ScriptRuntime.doTopCall(this, cx, scope, thisObj, args);
        }
        // Dispatches on _id. Any id outside 1 to 6, including 0, runs the script body.
        switch (_id) {
            default: return callScript(this, cx, scope, thisObj, args);
            case 1: return callOpenModBrowserWindow(this, cx, scope, thisObj, args);
            case 2: return callCloseModBrowserWindow(this, cx, scope, thisObj, args);
            case 3: return callOnNativeGuiChanged(this, cx, scope, thisObj, args);
            case 4: return callOnNaviBackPressed(this, cx, scope, thisObj, args);
            case 5: return callOnTabOpen(this, cx, scope, thisObj, args);
            case 6: return callOnTabClose(this, cx, scope, thisObj, args);
        }
    }

    @Override
    public Scriptable construct(Context cx, Scriptable scope, Object[] args) {
        // Only the named functions 1 and 2 have their own construct path; other ids use the
        // NativeFunction default.
        switch (_id) {
            default: return super.construct(cx, scope, args);
            case 1: return (Scriptable) constructOpenModBrowserWindow(this, cx, scope, null, args);
            case 2: return (Scriptable) constructCloseModBrowserWindow(this, cx, scope, null, args);
        }
    }

    public final Object exec(Context cx, Scriptable scope) {
        // The script entry point passes the scope as this as well. args is null, and callScript
        // never reads it.
        return call(cx, scope, scope, null);
    }

    public String getEncodedSource() {
        switch (_id) {
            default: return "".substring(0, 1130);
            case 1: return "".substring(72, 158);
            case 2: return "".substring(160, 225);
            case 3: return "".substring(271, 445);
            case 4: return "".substring(494, 528);
            case 5: return "".substring(758, 765);
            case 6: return "".substring(777, 820);
        }
    }

    /**
     * Only the GUI-change handler (id 3) declares a parameter. Every other id reports zero, and
     * the fallback return does too.
     */
    public int getParamCount() {
        switch (_id) {
            case 0: return 0;
            case 1: return 0;
            case 2: return 0;
            case 3: return 1;
            case 4: return 0;
            case 5: return 0;
            case 6: return 0;
        }
        return 0;
    }

    /**
     * The script reports its seven top-level names, handler 3 its single parameter, and the other
     * ids none.
     */
    public int getParamAndVarCount() {
        switch (_id) {
            default: return 7;
            case 1: return 0;
            case 2: return 0;
            case 3: return 1;
            case 4: return 0;
            case 5: return 0;
            case 6: return 0;
        }
    }

    /**
     * For the script, index 0 and any index outside 1 to 6 map to isModBrowserOpened, in the order
     * of the seven names counted above. Handler 3 returns its parameter name for every index.
     */
    public String getParamOrVarName(int index) {
        switch (_id) {
            default: switch(index) {
                default: return "isModBrowserOpened";
                case 1: return "modBrowserUiContainer";
                case 2: return "openModBrowserWindow";
                case 3: return "closeModBrowserWindow";
                case 4: return "defaultTabWindowLocation";
                case 5: return "modBrowserTabWindow";
                case 6: return "modBrowserWindowContent";
            }
            case 1: return null;
            case 2: return null;
            case 3: return "name";
            case 4: return null;
            case 5: return null;
            case 6: return null;
        }
    }

    /**
     * Every branch falls through to false, so no parameter or variable is reported as constant.
     */
    public boolean getParamOrVarConst(int index) {
        switch(_id) {
            case 0: switch (index) {
            case 0: break;
            case 1: break;
            case 2: break;
            case 3: break;
            case 4: break;
            case 5: break;
            case 6: break;
            }
            break;
            case 1: break;
            case 2: break;
            case 3: break;
            case 4: break;
            case 5: break;
            case 6: break;
        }
        return false;
    }

    /**
     * Only the two function statements carry names; the script and the four callback and listener
     * functions are anonymous.
     */
    public String getFunctionName() {
        switch (_id) {
            default: return "";
            case 1: return "openModBrowserWindow";
            case 2: return "closeModBrowserWindow";
            case 3: return "";
            case 4: return "";
            case 5: return "";
            case 6: return "";
        }
    }

    public int getLanguageVersion() {
        // Every body reports ES6 as its language version.
        return Context.VERSION_ES6;
    }

}
