package pdf.generator;

import android.content.Context;
import java.io.File;

/**
 * Stand-in for the HTML-to-PDF generator library (not served; it renders through a WebView's print
 * engine). It renders nothing: generate() asks the caller to write the file itself
 * (onGenerationRequired), which the app's code does.
 */
public class PdfGenerator {

    /** Told when the file is ready, or that the caller must write it. */
    public interface PdfGeneratorListener {
        void onFileReady();

        void onGenerationRequired();
    }

    private PdfGeneratorListener listener;
    private boolean cancelled;

    public void setListener(PdfGeneratorListener listener) {
        this.listener = listener;
    }

    public void generate(Context context, String html, File file, String fileName) {
        if (!cancelled && listener != null) {
            listener.onGenerationRequired();
        }
    }

    public void cancel() {
        cancelled = true;
    }
}
