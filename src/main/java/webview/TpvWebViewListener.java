package webview;

/** Told how a payment on the TPV web page ended (TpvHtmlFragment). */
public interface TpvWebViewListener {
    void showSuccess();

    void showFailure();

    void showCancel();
}
