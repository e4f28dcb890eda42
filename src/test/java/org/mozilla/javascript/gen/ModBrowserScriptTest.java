/*
 * Drives the mod browser script through ModLoader and checks what it prints, either from screen
 * names and "back" lines fed to play or from script evaluated in the loader's scope. Each test
 * sends System.out to a buffer, then enters a Context and builds the loader. Both are undone
 * afterwards.
 */
package org.mozilla.javascript.gen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.StringReader;
import java.util.List;
import java.util.stream.Collectors;
import modloader.ModLoader;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;

public class ModBrowserScriptTest {

    /**
     * This is the line Container.openAs prints. After the prefix comes TabbedWindow.toString:
     * padding as top/bottom/left/right, then each tab's drawing colours in hex and its elements'
     * values.
     */
    private static final String OPENED = "window opened: padding 30/30/40/40; tab 6, colour ff505050,"
            + " indevMessage [mod browser is not yet operational.]";
    private static final List<String> OPENED_AND_CLOSED = List.of(OPENED, "window closed", "simulated back press");

    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private PrintStream stdout;
    private Context cx;
    private ModLoader loader;

    @Before
    public void load() {
        stdout = System.out;
        // The stream is swapped before the loader is built, so anything printed while building it
        // or afterwards goes into the buffer.
        System.setOut(new PrintStream(printed, true));
        cx = Context.enter();
        loader = new ModLoader(cx);
    }

    @After
    public void unload() {
        Context.exit();
        System.setOut(stdout);
    }

    private List<String> printed() {
        return printed.toString().lines().collect(Collectors.toList());
    }

    private List<String> play(String input) throws IOException {
        loader.play(new BufferedReader(new StringReader(input)));
        return printed();
    }

    @Test
    public void storeScreenOpensTheWindowOnce() throws IOException {
        // A second store_screen while the window is open must print nothing more.
        assertEquals(List.of(OPENED), play("store_screen\nstore_screen\n"));
    }

    @Test
    public void anotherScreenClosesItAndStoreScreenOpensItAgain() throws IOException {
        // Any other screen closes the window, and the close is followed by a simulated back press.
        // Returning to store_screen reopens the window with the same description.
        assertEquals(List.of(OPENED, "window closed", "simulated back press", OPENED),
                play("store_screen\nstart_screen\nstore_screen\n"));
    }

    @Test
    public void backClosesItAndTheClosingSimulatesABackPress() throws IOException {
        assertEquals(OPENED_AND_CLOSED, play("store_screen\nback\n"));
    }

    @Test
    public void scriptInTheSameScopeCallsTheFunctions() {
        cx.evaluateString(loader.scope, "openModBrowserWindow(); closeModBrowserWindow();", "test", 1, null);
        assertEquals(OPENED_AND_CLOSED, printed());
    }

    @Test
    public void scriptInTheSameScopeConstructsTheFunctions() {
        Object made = cx.evaluateString(loader.scope,
                "var made = new openModBrowserWindow(); new closeModBrowserWindow(); made", "test", 1, null);
        // Using the functions as constructors must still run them and yield an object.
        assertTrue(made instanceof Scriptable);
        assertEquals(OPENED_AND_CLOSED, printed());
    }
}
