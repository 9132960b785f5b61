package com.m23.mitrashb17.start;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.Reader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): runs the app under Robolectric against the replacement backend and
 * takes steps from -Dsteps=FILE, or else from the terminal, one per line:
 * tap ID|TEXT, type ID TEXT, scroll ID [PX], select ID N, refresh ID, back, wait MS, shot FILE.png,
 * show, quit, and the phone's answers: allow, deny, printer NAME, printed, finger on, finger,
 * scan TEXT. An id may be written ID@N for the N-th view with that id (README, "Start").
 * The screen is printed after each step. Not a test: surefire runs it only when named (-Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void run() throws Exception {
        AppDriver app = new AppDriver().launch();
        app.print();
        String steps = System.getProperty("steps", "");
        Reader source = steps.isEmpty() ? new FileReader("/dev/tty") : new FileReader(steps);
        try (BufferedReader in = new BufferedReader(source)) {
            String line;
            while ((line = in.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                System.out.println("> " + line);
                String[] parts = line.split("\\s+", 3);
                try {
                    switch (parts[0]) {
                        case "tap": app.tap(line.substring(4).trim()); break;
                        case "type": app.type(parts[1], parts.length > 2 ? parts[2] : ""); break;
                        case "scroll": app.scroll(parts[1], parts.length > 2 ? Integer.parseInt(parts[2]) : 0); break;
                        case "select": app.select(parts[1], Integer.parseInt(parts[2])); break;
                        case "refresh": app.refresh(parts[1]); break;
                        case "back": app.back(); break;
                        case "allow": app.allow(); break;
                        case "deny": app.deny(); break;
                        case "printer": app.printer(line.substring(8).trim()); break;
                        case "printed": System.out.println("[tercetak]\n" + app.printed()); break;
                        case "finger": if (line.equals("finger on")) app.fingerOn(); else app.finger(); break;
                        case "scan": app.scan(line.substring(5).trim()); break;
                        case "wait": app.settle(Long.parseLong(parts[1])); break;
                        case "shot": app.screenshot(parts[1]); break;
                        case "show": break;
                        case "quit": return;
                        default: System.out.println("Langkah tidak dikenal: " + parts[0]);
                    }
                } catch (RuntimeException e) {
                    System.out.println("Gagal: " + e); e.printStackTrace(System.out);
                }
                app.print();
            }
        } finally {
            app.stop();
        }
    }
}
