/*
 * Serves a fixed byte array from a local HTTP server, downloads it into a temporary folder and
 * compares the bytes, then requests an absent path and expects a server error and no file, pumping
 * the Robolectric main looper while it waits for the listener.
 */
package com.downloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class PRDownloaderTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private HttpServer server;
    private final byte[] pdf = "%PDF-1.4 invoice 42".getBytes(StandardCharsets.UTF_8);

    @Before
    public void start() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/files/invoice-42.pdf", exchange -> {
            exchange.sendResponseHeaders(200, pdf.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(pdf);
            }
        });
        server.start();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    @Test
    public void downloadsTheFileAndReportsAMissingOneAsAServerError() throws Exception {
        File dir = new File(folder.getRoot(), "invoices");
        AtomicReference<Object> outcome = new AtomicReference<>();
        OnDownloadListener listener = new OnDownloadListener() {
            @Override
            public void onDownloadComplete() {
                outcome.set("complete");
            }

            @Override
            public void onError(Error error) {
                outcome.set(error);
            }
        };

        PRDownloader.download(url("/files/invoice-42.pdf"), dir.getPath(), "invoice.pdf").build().start(listener);
        await(outcome);
        assertArrayEquals(pdf, Files.readAllBytes(new File(dir, "invoice.pdf").toPath()));

        outcome.set(null);
        PRDownloader.download(url("/files/none.pdf"), dir.getPath(), "none.pdf").build().start(listener);
        await(outcome);
        assertTrue(((Error) outcome.get()).isServerError());
        assertFalse(new File(dir, "none.pdf").exists());
    }

    private static void await(AtomicReference<Object> outcome) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (outcome.get() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(outcome.get() == null);
    }
}
