/*
 * Converter that closes each body it receives and returns Unit, handed out for responses whose
 * content is discarded.
 */
package app.diff;

import kotlin.Unit;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * Closes the response body and yields Unit.
 */
public final class ResponseBodyCloser implements Converter {
    /**
     * Both values behave the same in convert; the two shared instances differ only in this field.
     */
    public final int mode;
    public static final ResponseBodyCloser CLOSE_MODE = new ResponseBodyCloser(0);
    public static final ResponseBodyCloser UNIT_MODE = new ResponseBodyCloser(1);

    public ResponseBodyCloser(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object convert(final Object responseBody) {
        switch (mode) {
            case 0:
                ResponseBody body = (ResponseBody) responseBody;
                // A null body throws NullPointerException here before close is reached.
                body.getClass();
                body.close();
                return Unit.INSTANCE;
            default:
                ResponseBody body2 = (ResponseBody) responseBody;
                body2.getClass();
                body2.close();
                return Unit.INSTANCE;
        }
    }
}
