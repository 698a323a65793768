import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

import com.sun.net.httpserver.HttpServer;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;

import run.Sudoku;
import unnamed.AppManager;
import unnamed.SizeMenu;
import unnamed.Cell;
import unnamed.GameScreen;
import unnamed.LevelMenu;
import unnamed.MainMenu;
import unnamed.SudokuBoard;

/**
 * Starts the MIDlet in MicroEmulator's headless emulator inside this JVM, with the JAD the build
 * writes, and drives it as a player does: a screen's own commands, keys and taps on the canvas.
 * One MIDlet a JVM (the game keeps static state), so each test class runs in its own fork.
 */
final class Emulator {

    static final int LEFT_SOFT = -6;
    static final int RIGHT_SOFT = -7;
    static final int SELECT = -5;

    private static final String URL_PREFIX = "MIDlet requests that the device handle the following URL: ";

    /** The addresses the MIDlet asked the phone to open, in order. */
    static final List<String> openedUrls = new CopyOnWriteArrayList<>();
    /** Every screen shown since the start, in order, as a 2 ms poll saw them. */
    static final List<Displayable> screensShown = new CopyOnWriteArrayList<>();
    static HttpServer adServer;
    static Path jad;
    /** "memory", or "file" for record stores that outlive a restart (in a temporary home). */
    static String recordStores = "memory";

    private Emulator() {
    }

    /**
     * Starts the ad server stand-in (or leaves its port closed) and the MIDlet. Extra JAD
     * properties come in name, value pairs.
     */
    static void start(boolean adServerUp, String... jadProperties) throws Exception {
        System.setProperty("java.awt.headless", "true");
        int port;
        if (adServerUp) {
            adServer = AdServer.start(0);
            port = adServer.getAddress().getPort();
        } else {
            try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
                port = free.getLocalPort();
            }
        }
        Map<String, String> properties = new LinkedHashMap<>();
        for (String line : Files.readAllLines(Paths.get("target/sudoku.jad"))) {
            int colon = line.indexOf(": ");
            properties.put(line.substring(0, colon), line.substring(colon + 2));
        }
        properties.put("AppAdServerUrl", "http://127.0.0.1:" + port + "/simpleM2M/clientRequestAd");
        for (int i = 0; i < jadProperties.length; i += 2) {
            properties.put(jadProperties[i], jadProperties[i + 1]);
        }
        StringBuilder text = new StringBuilder();
        properties.forEach((name, value) -> text.append(name).append(": ").append(value).append('\n'));
        jad = Files.createTempFile("sudoku", ".jad");
        Files.writeString(jad, text);

        if (recordStores.equals("file")) {
            System.setProperty("user.home", Files.createTempDirectory("home").toString());
        }
        Message.addListener((level, title, message, throwable) -> {
            if (message != null && message.startsWith(URL_PREFIX)) {
                openedUrls.add(message.substring(URL_PREFIX.length()));
            }
        });
        launch();
        Thread watcher = new Thread(() -> {
            while (true) {
                Displayable screen = current();
                if (screen != null && (screensShown.isEmpty() || screensShown.get(screensShown.size() - 1) != screen)) {
                    screensShown.add(screen);
                }
                try {
                    Thread.sleep(2);
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
        watcher.setDaemon(true);
        watcher.start();
    }

    /** Starts the MIDlet (again, after it ended) as the emulator does from the command line. */
    static void launch() {
        Thread emulator = new Thread(() -> Headless.main(new String[] {
            "--rms", recordStores, "--propertiesjad", jad.toString(), "--appclassloader", "system", "run.Sudoku"}));
        emulator.setDaemon(true);
        emulator.start();
    }

    /** Starts with the ad server stand-in and passes the first start's language picker. */
    static MainMenu startAtMainMenu(String... jadProperties) throws Exception {
        start(true, jadProperties);
        command(waitFor(Form.class, form -> form.getTitle().equals("Languages")), "Save");
        return waitFor(MainMenu.class);
    }

    static AppManager app() {
        return (AppManager) field(Sudoku.refSnakeMIDlet, "appManager");
    }

    /** Brings the main menu back, as the program builds it, for a test that starts there. */
    static MainMenu showMainMenu() throws InterruptedException {
        onEventThread(() -> app().showScreen(new MainMenu(app())));
        return waitFor(MainMenu.class);
    }

    /** Main menu, New Sudoku, size, level: waits for the generated game's screen. */
    static GameScreen newGame(String size, String level) throws InterruptedException {
        choose(showMainMenu(), "New Sudoku");
        choose(waitFor(SizeMenu.class), size);
        choose(waitFor(LevelMenu.class), level);
        GameScreen screen = waitFor(GameScreen.class);
        settle();
        return screen;
    }

    static SudokuBoard board(GameScreen screen) {
        return (SudokuBoard) ((Vector<?>) field(field(screen, "grid"), "children")).elementAt(0);
    }

    static Cell[][] cells(GameScreen screen) {
        return (Cell[][]) field(board(screen), "cells");
    }

    static Display display() {
        return Display.getDisplay(Sudoku.refSnakeMIDlet);
    }

    /** The screen a player sees; null until the MIDlet has made its Display. */
    static Displayable current() {
        Sudoku midlet = Sudoku.refSnakeMIDlet;
        if (midlet == null || MIDletBridge.getMIDletContext(midlet) == null
                || MIDletBridge.getMIDletAccess(midlet).getDisplayAccess() == null) {
            return null;
        }
        return display().getCurrent();
    }

    /** Waits up to 20 seconds for the screen a player sees to match. */
    @SuppressWarnings("unchecked")
    static <T> T waitFor(Class<T> type, Predicate<T> condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            Displayable shown = current();
            if (type.isInstance(shown) && condition.test((T) shown)) {
                Thread.sleep(100);
                return (T) shown;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no " + type.getSimpleName() + " on screen, but " + current());
    }

    static <T> T waitFor(Class<T> type) throws InterruptedException {
        return waitFor(type, shown -> true);
    }

    static Displayable waitForTitle(String title) throws InterruptedException {
        return waitFor(Displayable.class, shown -> title.equals(shown.getTitle()));
    }

    /** Runs the action on the emulator's event thread, as the phone delivers a key or command. */
    static void onEventThread(Runnable action) {
        CountDownLatch done = new CountDownLatch(1);
        Throwable[] failure = new Throwable[1];
        display().callSerially(() -> {
            try {
                action.run();
            } catch (Throwable e) {
                failure[0] = e;
            } finally {
                done.countDown();
            }
        });
        try {
            if (!done.await(20, TimeUnit.SECONDS)) {
                throw new AssertionError("event thread did not run the action");
            }
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        if (failure[0] != null) {
            throw new AssertionError(failure[0]);
        }
    }

    static List<String> commandLabels(Displayable screen) {
        List<String> labels = new ArrayList<>();
        for (Object command : (Vector<?>) call(screen, Displayable.class, "getCommands")) {
            labels.add(((Command) command).getLabel());
        }
        return labels;
    }

    /** Fires the screen's command with this label, as a player choosing it. */
    static void command(Displayable screen, String label) {
        for (Object command : (Vector<?>) call(screen, Displayable.class, "getCommands")) {
            if (((Command) command).getLabel().equals(label)) {
                CommandListener listener = (CommandListener) call(screen, Displayable.class, "getCommandListener");
                onEventThread(() -> listener.commandAction((Command) command, screen));
                return;
            }
        }
        throw new AssertionError("no command " + label + " on " + screen + ", only " + commandLabels(screen));
    }

    /** Moves a list's selection to the entry with this text and presses fire on it. */
    static void choose(javax.microedition.lcdui.List list, String entry) {
        for (int i = 0; i < list.size(); i++) {
            if (list.getString(i).equals(entry)) {
                int index = i;
                onEventThread(() -> {
                    list.setSelectedIndex(index, true);
                    call(list, Displayable.class, "keyPressed", SELECT);
                });
                return;
            }
        }
        throw new AssertionError("no entry " + entry + " in " + entries(list));
    }

    static List<String> entries(javax.microedition.lcdui.List list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            texts.add(list.getString(i));
        }
        return texts;
    }

    static void key(Canvas canvas, int keyCode) {
        onEventThread(() -> call(canvas, Canvas.class, "keyPressed", keyCode));
    }

    static void tap(Canvas canvas, int x, int y) {
        onEventThread(() -> {
            call(canvas, Canvas.class, "pointerPressed", x, y);
            call(canvas, Canvas.class, "pointerReleased", x, y);
        });
    }

    /** Waits until the MIDlet's other threads (animations, ad fetch) are done painting. */
    static void settle() throws InterruptedException {
        Thread.sleep(400);
        onEventThread(() -> { });
    }

    static Object field(Object target, String name) {
        try {
            for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
                for (Field field : type.getDeclaredFields()) {
                    if (field.getName().equals(name)) {
                        field.setAccessible(true);
                        return field.get(target);
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("no field " + name + " in " + target.getClass());
    }

    static Object call(Object target, Class<?> declaring, String name, Object... arguments) {
        try {
            for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
                for (Method method : type.getDeclaredMethods()) {
                    if (method.getName().equals(name) && method.getParameterCount() == arguments.length) {
                        method.setAccessible(true);
                        return method.invoke(target, arguments);
                    }
                }
                if (type == declaring) {
                    break;
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e.getCause() != null ? e.getCause() : e);
        }
        throw new AssertionError("no method " + name + " on " + target.getClass());
    }

    /** True once the MIDlet has ended (within 5 seconds) and the emulator's launcher runs again. */
    static boolean midletEnded() throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (MIDletBridge.getCurrentMIDlet() instanceof Sudoku && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        return !(MIDletBridge.getCurrentMIDlet() instanceof Sudoku);
    }
}
