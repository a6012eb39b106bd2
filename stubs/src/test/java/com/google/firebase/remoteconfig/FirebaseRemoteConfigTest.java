/*
 * Points remote config at a local HTTP server through the backend.url system property and takes
 * defaults from an in-memory XML resource, then checks activation, the minimum fetch interval and
 * the fallback to defaults when the server is stopped.
 */
package com.google.firebase.remoteconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.Xml;

import com.google.android.gms.tasks.Task;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.xmlpull.v1.XmlPullParser;

import java.io.OutputStream;
import java.io.StringReader;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
@Config(application = FirebaseRemoteConfigTest.DefaultsApp.class)
public class FirebaseRemoteConfigTest {

    private static final int DEFAULTS_XML = 0x7f150001;

    /** An application whose XML resource DEFAULTS_XML holds the defaults, as the app's R.xml file does. */
    public static class DefaultsApp extends Application {
        static final String XML = "<?xml version=\"1.0\" encoding=\"utf-8\"?><defaults>"
                + "<entry><key>menu_enabled</key><value>false</value></entry>"
                + "<entry><key>limit</key><value>3</value></entry>"
                + "<entry><key>only_default</key><value>from defaults</value></entry>"
                + "</defaults>";

        @Override
        public Resources getResources() {
            Resources base = super.getResources();
            return new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
                @Override
                public XmlResourceParser getXml(int id) {
                    if (id != DEFAULTS_XML) {
                        throw new NotFoundException("0x" + Integer.toHexString(id));
                    }
                    try {
                        XmlPullParser parser = Xml.newPullParser();
                        parser.setInput(new StringReader(XML));
                        return (XmlResourceParser) Proxy.newProxyInstance(getClass().getClassLoader(),
                                new Class<?>[] {XmlResourceParser.class},
                                (proxy, method, args) -> method.getName().equals("close")
                                        ? null : method.invoke(parser, args));
                    } catch (Exception e) {
                        throw new IllegalStateException(e);
                    }
                }
            };
        }
    }

    private HttpServer server;
    private final AtomicInteger requests = new AtomicInteger();
    private volatile String body;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/remote-config", exchange -> {
            requests.incrementAndGet();
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // Fetches in this stub go to the URL held in the backend.url system property, unlike
        // Firebase Remote Config, which fetches from the Firebase backend.
        System.setProperty("backend.url", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        server.stop(0);
        System.clearProperty("backend.url");
    }

    @Test
    public void fetchedValuesWinOverDefaultsOnceActivatedAndTheIntervalKeepsTheCache() throws Exception {
        body = "{\"menu_enabled\":true,\"limit\":5,\"api\":{\"base\":\"http://127.0.0.1\"}}";
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        config.setDefaultsAsync(DEFAULTS_XML);

        await(config.fetch(0));
        assertFalse(config.getBoolean("menu_enabled"));
        assertTrue(config.activate().getResult());

        assertTrue(config.getBoolean("menu_enabled"));
        assertEquals(5L, config.getLong("limit"));
        assertEquals("{\"base\":\"http://127.0.0.1\"}", config.getString("api"));
        assertEquals("from defaults", config.getString("only_default"));
        assertEquals("", config.getString("unknown"));

        // Within the interval the cached values stand and the server is not asked again.
        body = "{\"limit\":7}";
        assertTrue(await(config.fetch(43200)).isSuccessful());
        assertFalse(config.activate().getResult());
        assertEquals(1, requests.get());

        // A zero interval fetches again, and what the server now holds replaces the old values.
        await(config.fetch(0));
        assertTrue(config.activate().getResult());
        assertEquals(7L, config.getLong("limit"));
        assertFalse(config.getBoolean("menu_enabled"));
    }

    @Test
    public void withTheServerDownTheFetchFailsAndTheDefaultsAnswer() throws Exception {
        server.stop(0);
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        config.setDefaultsAsync(DEFAULTS_XML);

        Task<Void> fetch = await(config.fetch(0));

        assertFalse(fetch.isSuccessful());
        assertFalse(config.activate().getResult());
        assertEquals(3L, config.getLong("limit"));
        assertEquals("from defaults", config.getString("only_default"));
        assertFalse(config.getBoolean("menu_enabled"));
    }

    private static <T> Task<T> await(Task<T> task) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20000;
        while (!task.isComplete() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }
        assertTrue("fetch did not finish", task.isComplete());
        return task;
    }
}
