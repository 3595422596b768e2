package com.briterel.hahagou;

import android.os.Looper;

import org.junit.rules.ExternalResource;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the server stand-in (stubs/server) in a JVM of its own with fresh data, for one test class,
 * and reads the SMS codes it prints as the gateway it stands for.
 */
public class StubServer extends ExternalResource {

    private Process process;
    private final Map<String, String> sms = new ConcurrentHashMap<>();

    @Override
    protected void before() throws Throwable {
        process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                "target/server-classes" + File.pathSeparator + System.getProperty("java.class.path"),
                "stubserver.Server", "stubs/server/data.json", "target/stub-tls").redirectErrorStream(true).start();
        final BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream(), "UTF-8"));
        String line;
        while ((line = out.readLine()) != null && !line.equals("READY")) {
            System.out.println(line);
        }
        if (line == null) {
            throw new IllegalStateException("the server stand-in did not start");
        }
        Thread reader = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String l;
                    while ((l = out.readLine()) != null) {
                        String[] p = l.split(" ");
                        if (p.length == 3 && p[0].equals("SMS")) {
                            sms.put(p[1], p[2]);
                        }
                    }
                } catch (Exception ignored) {
                }
            }
        });
        reader.setDaemon(true);
        reader.start();
    }

    @Override
    protected void after() {
        process.destroy();
        try {
            process.waitFor();
        } catch (InterruptedException ignored) {
        }
    }

    /** The last SMS code the stand-in sent to this phone, waiting for it if needed. */
    public String smsCode(final String phone) {
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return sms.containsKey(phone);
            }
        });
        return sms.remove(phone);
    }

    /** Runs the main looper until the condition holds (the app's answers arrive on it), or fails after 20 s. */
    public static void await(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 20000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out");
                }
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
